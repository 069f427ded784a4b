/*
 * Sealed exception family with one subclass per core error kind, each carrying only a message, so
 * a `when` over it can be exhaustive.
 */
package uniffi.zenwork_mobile_core

sealed class CoreException(message: String): kotlin.Exception(message) {
    
    class Connection(message: String) : CoreException(message)
    
    class InvalidPairing(message: String) : CoreException(message)
    
    class NoConversation(message: String) : CoreException(message)
    
    class NotConnected(message: String) : CoreException(message)
    
    class PairingRejected(message: String) : CoreException(message)
    
    class Protocol(message: String) : CoreException(message)
    
    class Remote(message: String) : CoreException(message)
    
    class Unsupported(message: String) : CoreException(message)
    

    /**
     * The ErrorHandler companion turns an error buffer from a Rust call into the matching subclass
     * through FfiConverterTypeCoreError; because it is the companion, CoreException itself can be
     * passed wherever a handler is needed.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CoreException> {
        override fun lift(error_buf: RustBuffer.ByValue): CoreException = FfiConverterTypeCoreError.lift(error_buf)
    }
}
