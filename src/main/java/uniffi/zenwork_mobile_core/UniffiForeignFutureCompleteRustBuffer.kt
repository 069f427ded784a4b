/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultRustBuffer struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteRustBuffer : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultRustBuffer.UniffiByValue,)
}
