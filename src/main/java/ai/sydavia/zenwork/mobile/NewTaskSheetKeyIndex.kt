/*
 * Turns a per-workspace key function into an index lookup, returning key(items[i]).
 */
package ai.sydavia.zenwork.mobile

internal class NewTaskSheetKeyIndex(
    private val key: (HostWorkspace) -> Any?,
    private val items: List<HostWorkspace>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key.invoke(items[i])
    }
}
