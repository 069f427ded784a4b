/*
 * Adapts a per-workspace content type function into an index lookup, returning
 * contentType(items[i]).
 */
package ai.sydavia.zenwork.mobile

internal class NewTaskSheetContentTypeIndex(
    private val contentType: (HostWorkspace) -> Any?,
    private val items: List<HostWorkspace>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items[i])
    }
}
