/*
 * Turns a CALL_ERROR status into an InternalException for calls with no declared error type,
 * freeing the error buffer first.
 */
package uniffi.zenwork_mobile_core

internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
