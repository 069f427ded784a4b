package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TerminalScreen

/** 把本快照的终端画面按偏移接到视图里已有的那份完整画面上。`offset 0` 即完整快照
 *  自给自足；否则要 [id] 匹配且 [previous] 至少覆盖到 `offset` 行才接得住。 */
fun TerminalScreen.mergedOnto(previous: TerminalScreen?): TerminalScreen? {
    if (linesOffset == 0u) return this
    if (previous == null || previous.id != id) return null
    val offset = linesOffset.toInt()
    if (offset > previous.lines.size) return null
    return copy(lines = previous.lines.subList(0, offset) + lines)
}
