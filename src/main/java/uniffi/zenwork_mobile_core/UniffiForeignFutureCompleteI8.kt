/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultI8 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteI8 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultI8.UniffiByValue,)
}
