package ai.sydavia.zenwork.mobile

/** Adapts a `LazyListScope` item-key lambda to the `(Int) -> Any?` key slot. */
class ItemKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
