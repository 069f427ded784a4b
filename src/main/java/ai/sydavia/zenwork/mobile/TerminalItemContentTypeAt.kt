/*
 * Turns a per-terminal content-type function into an index lookup; the index must lie within
 * items.
 */
package ai.sydavia.zenwork.mobile

internal fun terminalItemContentTypeAt(
    contentType: (HostTerminal) -> Any?,
    items: List<HostTerminal>,
): (Int) -> Any? = { index ->
    contentType(items[index])
}
