/*
 * Adapts an item-level content-type function to index lookup over items.
 */
package ai.sydavia.zenwork.mobile

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
