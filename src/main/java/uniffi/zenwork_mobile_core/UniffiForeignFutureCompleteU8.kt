/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultU8 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteU8 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultU8.UniffiByValue,)
}
