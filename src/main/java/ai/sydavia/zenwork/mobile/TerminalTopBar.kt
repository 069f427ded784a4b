package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.TerminalCard
import uniffi.zenwork_mobile_core.TerminalScreen
import uniffi.zenwork_mobile_core.TerminalViewMode

// Top app bar of the terminal screen: title, navigation icon, and the actions
// (font size keys, end / fit-width key, overflow menu).
internal class TerminalTopBar(
    private val card: TerminalCard,
    private val exited: Boolean,
    private val connection: ConnectionState,
    private val note: MutableState<String?>,
    private val screen: State<TerminalScreen?>,
    private val model: AppViewModel,
    private val fitWidth: MutableState<Boolean>,
    private val fontSize: MutableFloatState,
    private val owned: Boolean,
    private val mode: TerminalViewMode,
    private val confirmEnd: MutableState<Boolean>,
    private val menuOpen: MutableState<Boolean>,
    private val editingNote: MutableState<Boolean>,
) {
    /**
     * TopAppBar is an experimental Material3 API, so this opt-in is required to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            colors = TopAppBarDefaults.topAppBarColors(containerColor = TermPanel),
            title = { TerminalHeader(card, exited, connection, note, screen) },
            navigationIcon = { TerminalBackButton(model) },
            actions = {
                // A−/A+ step the font one size (between 6 and 20); setting the font manually
                // switches off the fit-width toggle.
                TermKey("A−", onClick = {
                    fitWidth.value = false
                    fontSize.floatValue = (fontSize.floatValue - 1f).coerceAtLeast(6f)
                })
                Spacer(Modifier.width(6.dp))
                TermKey("A+", onClick = {
                    fitWidth.value = false
                    fontSize.floatValue = (fontSize.floatValue + 1f).coerceAtMost(20f)
                })
                Spacer(Modifier.width(6.dp))
                // Owned cards: the end button, which asks for confirmation first.
                // Original mode: the fit-width toggle.
                if (owned) {
                    // Only sets confirmEnd; nothing ends here. Disabled once the session has
                    // exited, so confirmation cannot be requested for a finished session.
                    TermKey("结束", onClick = { confirmEnd.value = true }, enabled = !exited)
                } else if (mode == TerminalViewMode.ORIGINAL) {
                    // Non-owned cards in modes other than ORIGINAL get no key here, so the
                    // overflow button follows the spacer directly.
                    TermKey("适宽", active = fitWidth.value, onClick = { fitWidth.value = !fitWidth.value })
                }
                Box {
                    // The test tag lets UI tests find and open the overflow menu.
                    IconButton(
                        onClick = { menuOpen.value = true },
                        modifier = Modifier.testTag("terminal-menu"),
                    ) { Text("⋮", color = TermText) }
                    // Open state lives in menuOpen, held outside this class, so it persists across
                    // recompositions; TerminalMenuItems also receives menuOpen.
                    DropdownMenu(
                        expanded = menuOpen.value,
                        onDismissRequest = { menuOpen.value = false },
                    ) {
                        TerminalMenuItems(model, card, menuOpen, editingNote)
                    }
                }
            },
        )
    }
}
