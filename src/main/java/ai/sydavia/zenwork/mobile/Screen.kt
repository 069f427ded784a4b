/*
 * Lists every screen the app can show as one sealed set, so an exhaustive `when` must handle each
 * variant; each variant carries only the values that screen is opened with.
 */
package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TaskAddress
import uniffi.zenwork_mobile_core.TerminalCard

sealed interface Screen {
    // All tasks across hosts.
    data object Inbox : Screen
    data class Task(val address: TaskAddress) : Screen
    data class Terminal(val card: TerminalCard) : Screen
    data class FileChanges(val turnId: String) : Screen
    data class Directory(val hostId: String, val path: String, val title: String) : Screen
    data class FileView(val hostId: String, val path: String, val name: String) : Screen
    // Fill-in screen for adding a host.
    data object AddHost : Screen
    data object Archived : Screen
}
