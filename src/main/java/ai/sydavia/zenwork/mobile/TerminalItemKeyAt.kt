/*
 * Turns a per-terminal key function into an index lookup; the index must lie within items.
 */
package ai.sydavia.zenwork.mobile

internal fun terminalItemKeyAt(
    key: (HostTerminal) -> Any,
    items: List<HostTerminal>,
): (Int) -> Any = { index ->
    key(items[index])
}
