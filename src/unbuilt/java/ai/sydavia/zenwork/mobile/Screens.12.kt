package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.ConnectionStatus

// Lists the known hosts and lets the user rename or forget each one.
@Composable
private fun ManageHostsDialog(
    model: AppViewModel,
    onDismiss: () -> Unit,
) {
    val c = Z.colors
    val hosts by model.hosts.collectAsStateWithLifecycle()
    // A non-null value opens the matching sub-dialog; null closes it. The HostInfo is captured at
    // click time, so later edits to the host list do not reach an open sub-dialog.
    var renaming by remember { mutableStateOf<HostInfo?>(null) }
    var forgetting by remember { mutableStateOf<HostInfo?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("完成")
            }
        },
        title = { Text("已连接主机") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // An empty host list renders an empty column; the "managed-host" tag marks one row
                // per host for UI tests.
                hosts.forEach { host ->
                    Row(
                        modifier = Modifier.fillMaxWidth().testTag("managed-host"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Default.Computer, null, modifier = Modifier.size(20.dp), tint = c.foreground2)
                        // weight(1f) gives the name column the leftover width, which keeps both
                        // icon buttons at the row's end while long names are ellipsized.
                        Column(modifier = Modifier.weight(1f).padding(horizontal = 10.dp)) {
                            Text(host.info.name, color = c.foreground, fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // A connected host shows its task count; any other status falls back
                            // to the first element of bannerText's result.
                            Text(
                                if (host.connection.status == ConnectionStatus.CONNECTED)
                                    "已连接 · ${host.tasks.size} 个任务"
                                else bannerText(host.connection).first,
                                color = c.foreground3,
                                fontSize = 12.sp,
                                maxLines = 1,
                            )
                        }
                        IconButton(onClick = { renaming = host.info }) {
                            Icon(Icons.Default.Edit, null, tint = c.foreground2)
                        }
                        IconButton(onClick = { forgetting = host.info }) {
                            Icon(Icons.Default.Delete, null, tint = c.foreground2)
                        }
                    }
                }
            }
        },
    )
    // This sub-dialog is composed alongside the host list, which stays open underneath. The draft
    // name is keyed on info.id, so choosing another host reseeds it. Save stays disabled for blank
    // or whitespace-only input, and the text is passed on untrimmed.
    renaming?.let { info ->
        var name by remember(info.id) { mutableStateOf(info.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        model.rename(info.id, name)
                        renaming = null
                    },
                    enabled = name.isNotBlank(),
                ) {
                    Text("保存")
                }
            },
            dismissButton = {
                TextButton(onClick = { renaming = null }) {
                    Text("取消")
                }
            },
            title = { Text("重命名") },
            text = {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.testTag("host-name"),
                    singleLine = true,
                )
            },
        )
    }
    // The dialog state is cleared before model.forget runs. info is captured by let, so the id is
    // still available after the state is set to null.
    forgetting?.let { info ->
        AlertDialog(
            onDismissRequest = { forgetting = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        forgetting = null
                        model.forget(info.id)
                    },
                ) {
                    Text("断开并忘记", color = c.error)
                }
            },
            dismissButton = {
                TextButton(onClick = { forgetting = null }) {
                    Text("取消")
                }
            },
            title = { Text("断开并忘记「${info.name}」？") },
            text = { Text("会移除已保存的这台电脑。该主机丢失的任务请在它重新启动后重新连接。") },
        )
    }
}
