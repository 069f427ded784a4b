package ai.sydavia.zenwork.mobile

// Maps a list index to the content type of the item at that index.
class TasksTabItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * An index outside items throws, and a null from contentType is returned unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
