/*
 * Builds the terminals screen from the model's host states, keeping only computers whose
 * connection is CONNECTED. Each time that set changes, an effect asks the model for terminal cards
 * and for which computers allow a new terminal. The result drives a LazyColumn: a spinner while
 * cards is null, an old-version note after CoreException.Unsupported, an empty state, or one row
 * per card. The floating button creates a terminal on one allowed computer, or opens a menu to
 * pick one. A new card is appended and opened at once. When TerminalItemContent sets noting, a
 * note dialog appears, and saving it goes through updateTerminalNote with cards.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.CoreException
import uniffi.zenwork_mobile_core.NewTerminal
import uniffi.zenwork_mobile_core.TerminalLaunch

/**
 * 终端页：各台已连接电脑上的终端，点开进入；允许手机新建终端的电脑，右下角可新建一个；长按一张卡片改备注。
 */
@Composable
fun TerminalsTab(model: AppViewModel) {
    val colors = Z.colors
    val hostStates by model.hosts.collectAsState()
    // Used below as the LaunchedEffect key, so the cards reload whenever this list of HostInfo
    // changes. For example, if two of three hosts are connected, the key holds two entries, and
    // losing one changes it.
    val connected = hostStates.filter { it.connection.status == ConnectionStatus.CONNECTED }.map { it.info }
    // null until the computers have answered.
    val cards = remember { mutableStateOf<List<HostTerminal>?>(null) }
    // True only after the last load threw Unsupported, and cleared by the next successful load.
    var unsupported by remember { mutableStateOf(false) }
    // A subset of connected: the hosts whose terminalCreateAllowed call returned true. When it is
    // empty, the new-terminal button is not shown.
    var creatable by remember { mutableStateOf<List<HostInfo>>(emptyList()) }
    // The card whose note is being edited. Any non-null value shows TerminalNoteDialog.
    val noting = remember { mutableStateOf<HostTerminal?>(null) }
    // One entry per computer the list spans.
    val hosts = remember { derivedStateOf { cards.value.orEmpty().distinctBy { it.host.id } } }
    // True while a createTerminal call is in flight. It disables the button and changes its label
    // so the user cannot tap twice.
    var creating by remember { mutableStateOf(false) }
    // Whether the host-picking DropdownMenu is expanded.
    var picking by remember { mutableStateOf(false) }
    // This scope is tied to the composition, so pending creations and note saves are cancelled if
    // the tab leaves it.
    val scope = rememberCoroutineScope()

    // Asked again whenever a computer connects or leaves.
    LaunchedEffect(connected) {
        // Only CoreException.Unsupported is handled here. It becomes an empty list plus the
        // unsupported flag, so the old-version note shows instead of the empty state.
        try {
            // A reload does not set cards back to null first, so after a reconnect the previous
            // list stays visible until this answer replaces it.
            cards.value = model.terminals()
            unsupported = false
        } catch (e: CoreException.Unsupported) {
            cards.value = emptyList()
            unsupported = true
        }
        // A computer that can't be asked doesn't offer new terminals.
        creatable = connected.filter { runCatching { model.terminalCreateAllowed(it.id) }.getOrDefault(false) }
    }

    // A new shell in the computer's home folder, opened at once.
    fun create(host: HostInfo) {
        // Set before the coroutine starts, so the button is already disabled on the next frame.
        creating = true
        // On the main thread, where the list's state is written after the computer answers.
        scope.launch(Dispatchers.Main) {
            // A null result means no terminal was made. In that case only creating is reset, and
            // nothing is added or opened.
            val made = model.createTerminal(host.id, NewTerminal(null, TerminalLaunch.SHELL, 80u, 24u))
            // Reset on both outcomes, so the button enables again even when creation returned
            // null.
            creating = false
            if (made != null) {
                // The new card goes to the end of the list. orEmpty treats a still-null list as
                // empty, which also ends the spinner.
                cards.value = cards.value.orEmpty() + made
                // openTerminalAction returns a function, and the trailing () runs it immediately
                // to open the new card.
                openTerminalAction(model, made.card)()
            }
        }
    }

    // Read here, not in the list's builder, so that the list changes with the composition.
    val list = cards.value
    val shownUnsupported = unsupported
    val shownCreatable = creatable
    Box(Modifier.fillMaxSize().background(colors.background)) {
        // The bottom padding leaves room at the end of the list, so the last card can scroll clear
        // of the bottom-aligned button.
        LazyColumn(Modifier.fillMaxSize().testTag("terminals-list"), contentPadding = PaddingValues(bottom = 88.dp)) {
            // Header, banner and title come first in every state, ahead of the when below.
            item { TerminalsTabHeaderItem(model) }
            item { TerminalsTabBannerItem(model) }
            item { TerminalsTabTitleItem(colors) }
            when {
                // null appears only before the first answer, because later reloads keep the old
                // list.
                list == null -> item {
                    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { ZSpinner(diameter = 18.dp) }
                }
                // Checked before isEmpty because Unsupported also leaves the list empty. Swapping
                // the two branches would show the empty state instead of this note.
                shownUnsupported -> item { EmptyNote("电脑端版本较旧", "这台电脑上的版本还不能在手机上查看终端。") }
                list.isEmpty() -> item { TerminalsTabEmptyItem(shownCreatable) }
                else -> items(
                    list.size,
                    key = terminalItemKeyAt({ "${it.host.id}/${it.card.id}" }, list),
                    contentType = terminalItemContentTypeAt(TerminalContentTypeDefault, list),
                ) { i ->
                    TerminalItemContent(list, i, model, colors, hosts, noting)
                }
            }
        }
        // Reads creatable directly. It is non-empty only after the effect found at least one host
        // that allows creation.
        if (creatable.isNotEmpty()) {
            Box(Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                // With exactly one allowed host, a tap creates the terminal there. With more, it
                // opens the picker instead.
                ZButton(
                    if (creating) "正在新建…" else "新建终端",
                    modifier = Modifier.testTag("new-terminal"),
                    enabled = !creating,
                    onClick = { if (creatable.size == 1) create(creatable.single()) else picking = true },
                )
                // With several computers that allow it, the user picks one.
                DropdownMenu(expanded = picking, onDismissRequest = { picking = false }) {
                    // Each item closes the menu before create runs, so the menu does not stay open
                    // while creating is true.
                    creatable.forEach { host ->
                        DropdownMenuItem(
                            text = { Text("在「${host.name}」上新建") },
                            onClick = {
                                picking = false
                                create(host)
                            },
                        )
                    }
                }
            }
        }
    }

    // The dialog starts from the card's note, or empty text when there is none. Saving clears
    // noting first so the dialog closes at once, then updateTerminalNote runs in scope with cards
    // so it can update the list. Dismissing only clears noting.
    noting.value?.let { entry ->
        TerminalNoteDialog(
            entry.card.note.orEmpty(),
            onDismiss = { noting.value = null },
            onSave = { value ->
                noting.value = null
                scope.launch { updateTerminalNote(model, entry, value, cards) }
            },
        )
    }
}
