/*
 * A function that ignores its argument and always returns null.
 */
package ai.sydavia.zenwork.mobile

internal object NewTaskSheetNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
