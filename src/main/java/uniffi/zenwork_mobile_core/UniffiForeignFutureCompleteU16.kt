/*
 * JNA callback taking a Long and a by-value UniffiForeignFutureResultU16 struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteU16 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultU16.UniffiByValue,)
}
