/*
 * JNA callback taking a Long and a by-value void-result struct.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureCompleteVoid : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long,`result`: UniffiForeignFutureResultVoid.UniffiByValue,)
}
