package uniffi.zenwork_mobile_core

/**
 * The free callback frees the handle in the foreign language.
 */
internal interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    /**
     * This returns nothing, so only the handle crosses from native code.
     */
    @Throws(InternalException::class)
    public fun callback(`handle`: Long)
}
