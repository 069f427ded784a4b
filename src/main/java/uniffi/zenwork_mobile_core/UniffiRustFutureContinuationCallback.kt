package uniffi.zenwork_mobile_core

import com.sun.jna.Callback

// FFI type for callback interface UniffiRustFutureContinuationCallback
internal interface UniffiRustFutureContinuationCallback: Callback {
    /**
     * data is the callbackData given to poll, and pollResult is its outcome.
     */
    @Throws(InternalException::class)
    fun callback(`data`: Long, `pollResult`: Byte,) 
}
