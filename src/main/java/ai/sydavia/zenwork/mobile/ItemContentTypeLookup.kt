package ai.sydavia.zenwork.mobile

/** Adapts a `LazyListScope` content-type lambda to the `(Int) -> Any?` contentType slot. */
class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
