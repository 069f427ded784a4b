package ai.sydavia.zenwork.mobile

/**
 * Turns a per-item key function into an index lookup. An index outside items throws.
 */
internal class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
