package ai.sydavia.zenwork.mobile

/**
 * One line of a parsed unified-diff patch. [DiffLine.changed] is the span of each added/removed
 * line that actually differs from its paired sibling, so the view can tint just the changed fragment.
 */
data class DiffLine(
    val id: Int,
    val kind: Kind,
    val oldNumber: Int?,
    val newNumber: Int?,
    val text: String,          // without the leading +/-/space marker
    val changed: IntRange? = null,
) {
    /**
     * HUNK rows keep the raw @@ header as text and have null line numbers.
     */
    enum class Kind { CONTEXT, ADDED, REMOVED, HUNK }
}
