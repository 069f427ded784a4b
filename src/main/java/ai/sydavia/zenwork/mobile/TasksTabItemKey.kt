package ai.sydavia.zenwork.mobile

// Maps a list index to the key of the item at that index.
class TasksTabItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException before key is called.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
