package ai.sydavia.zenwork.mobile

/**
 * Returns null for any argument, whatever its type.
 */
object NullContentTypeNested : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
