package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HomeHeader(model: AppViewModel, title: String) {
    val c = Z.colors
    var showMenu by remember { mutableStateOf(false) }
    // Both flags use plain remember, so an open menu or dialog is lost if the header leaves
    // composition or the activity is recreated.
    var showManageHosts by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all leftover width, which pins the menu button to the
        // right edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = c.foreground, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            PathChips(model)
            LoadChips(model)
        }
        // 顶栏右侧：⋯ MoreHoriz 菜单，可打开 viewer hosts 管理
        Box {
            Box(
                modifier = Modifier.size(38.dp).clip(CircleShape)
                    .background(c.card).border(0.5.dp, c.line, CircleShape)
                    .clickable { showMenu = true }
                    .testTag("inbox-menu"),
                contentAlignment = Alignment.Center
            ) { Icon(Icons.Default.MoreHoriz, contentDescription = "更多", tint = c.foreground) }
            // Sharing the Box with the 38dp button anchors the menu to that button.
            DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                // One item per environment. The filled dot marks the one whose id equals
                // activeEnvId, and picking any item closes the menu before switching.
                model.environments.forEach { env ->
                    DropdownMenuItem(
                        text = {
                            Text((if (env.id == model.activeEnvId) "● " else "○ ") + env.name,
                                color = c.foreground)
                        },
                        onClick = { showMenu = false; model.switchEnv(env.id) }
                    )
                }
                DropdownMenuItem(
                    text = {
                        Text("环境管理", color = c.foreground)
                    },
                    leadingIcon = { Icon(Icons.Default.Settings, null, tint = c.foreground) },
                    onClick = { showMenu = false; model.nav.push(Route.Envs) }
                )
                DropdownMenuItem(
                    text = {
                        Text("管理 viewer hosts", color = c.foreground)
                    },
                    leadingIcon = { Icon(Icons.Default.Settings, null, tint = c.foreground) },
                    onClick = { showMenu = false; showManageHosts = true }
                )
            }
        }
    }
    // The dialog is composed outside the Row so it is not clipped or laid out with the header. The
    // menu's own flag is cleared before this one is set, so the menu and the dialog are never open
    // together.
    if (showManageHosts) {
        ManageHostsDialog(model, onDismiss = { showManageHosts = false })
    }
}
