/*
 * Fills the home header's dropdown menu with three items: one asks the view model to add a host,
 * one raises manageState, and one pushes the archived screen onto the model's navigation. Every
 * item first sets menuState to false so the menu closes before its action runs. The caller owns
 * both MutableState flags and decides what they show.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Body of the home-header DropdownMenu. */
@Composable
internal fun ColumnScope.HomeHeaderDropdownContent(
    model: AppViewModel,
    menuState: MutableState<Boolean>,
    manageState: MutableState<Boolean>,
) {
    // Each item carries a testTag, which gives UI tests a handle that does not depend on the
    // displayed label.
    DropdownMenuItem(
        text = { Text("添加主机") },
        onClick = { menuState.value = false; model.addHost() },
        modifier = Modifier.testTag("menu-add-host"),
        leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) },
    )
    // This item only flips manageState, so whatever reads that flag decides what opens.
    DropdownMenuItem(
        text = { Text("管理主机") },
        onClick = { menuState.value = false; manageState.value = true },
        modifier = Modifier.testTag("menu-manage-hosts"),
        leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
    )
    // Navigation goes through model.push with Screen.Archived rather than a callback.
    DropdownMenuItem(
        text = { Text("已归档") },
        onClick = { menuState.value = false; model.push(Screen.Archived) },
        modifier = Modifier.testTag("menu-archived"),
        leadingIcon = { Icon(Icons.Default.List, contentDescription = null) },
    )
}
