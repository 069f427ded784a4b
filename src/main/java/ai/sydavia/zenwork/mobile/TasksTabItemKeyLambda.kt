/*
 * Returns the key computed for the item at a given list index.
 */
package ai.sydavia.zenwork.mobile

internal class TasksTabItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
