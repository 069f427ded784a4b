package ai.sydavia.zenwork.mobile

/**
 * Gives every item one null content type, whatever the item is.
 */
internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Nothing? = null
}
