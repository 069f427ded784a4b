/*
 * Returns the content type computed for the item at a given list index.
 */
package ai.sydavia.zenwork.mobile

internal class TasksTabItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
