package ai.sydavia.zenwork.mobile

/**
 * Returns null for every item, so all items get the same content type.
 */
class NullContentType : Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? = null
}
