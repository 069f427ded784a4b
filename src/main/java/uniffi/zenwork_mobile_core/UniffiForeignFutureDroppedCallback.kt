/*
 * JNA callback receiving only a Long handle and returning nothing.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiForeignFutureDroppedCallback : com.sun.jna.Callback {
    public fun callback(`handle`: Long)
}
