/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultI64 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteI64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultI64.UniffiByValue,)
}
