/*
 * JNA callback taking a Long handle and returning a Long.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiCallbackInterfaceClone : com.sun.jna.Callback {
    @Throws(InternalException::class)
    public fun callback(`handle`: Long): Long
}
