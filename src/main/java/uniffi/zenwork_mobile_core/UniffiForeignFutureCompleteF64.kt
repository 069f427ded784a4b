/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultF64 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteF64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultF64.UniffiByValue,)
}
