/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultI32 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteI32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultI32.UniffiByValue,)
}
