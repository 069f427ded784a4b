/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultI16 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteI16 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultI16.UniffiByValue,)
}
