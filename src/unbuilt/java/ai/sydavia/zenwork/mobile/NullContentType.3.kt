package ai.sydavia.zenwork.mobile

/**
 * Returns null for every item, so all items share one content type.
 */
object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
