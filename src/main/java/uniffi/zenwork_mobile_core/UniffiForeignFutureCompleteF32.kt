/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultF32 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultF32.UniffiByValue,)
}
