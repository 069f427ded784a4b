/*
 * Adds dropdown entries to a menu column, and each entry first clears menuOpen so the menu closes
 * before it acts. One entry switches editingNote on, and the other pushes a directory screen for
 * the terminal's host.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import uniffi.zenwork_mobile_core.TerminalCard

// 行内注释：菜单项——编辑备注；终端有所属主机且有工作目录时再加「打开目录」。
@Composable
internal fun ColumnScope.TerminalMenuItems(
    model: AppViewModel,
    card: TerminalCard,
    menuOpen: MutableState<Boolean>,
    editingNote: MutableState<Boolean>,
) {
    DropdownMenuItem(
        text = { Text("编辑备注") },
        onClick = {
            menuOpen.value = false
            editingNote.value = true
        },
    )
    val hostId = model.hostIdOfTerminal(card.id)
    if (hostId != null && card.cwd.isNotEmpty()) {
        // The screen receives the host id, the full cwd and the text after its last '/'. For
        // example, /home/u/proj gives proj, while a cwd ending in '/' gives an empty string.
        DropdownMenuItem(
            text = { Text("打开目录") },
            onClick = {
                menuOpen.value = false
                model.push(
                    Screen.Directory(
                        hostId,
                        card.cwd,
                        card.cwd.substringAfterLast('/'),
                    ),
                )
            },
        )
    }
}
