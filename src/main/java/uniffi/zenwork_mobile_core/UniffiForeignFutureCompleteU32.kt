/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultU32 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteU32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultU32.UniffiByValue,)
}
