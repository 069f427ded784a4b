/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultU64 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteU64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultU64.UniffiByValue,)
}
