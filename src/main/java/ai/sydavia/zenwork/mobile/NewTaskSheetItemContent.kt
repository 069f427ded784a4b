/*
 * Draws one selectable host chip for the workspace at index i of a lazy list. It finds the
 * HostState whose id matches the workspace's host, counts that host's running tasks, and labels
 * the chip with the host name plus a status. The chip is selected when its host id equals the
 * selected workspace's host id, and tapping it passes the host id to pickNewTaskSheetHost with
 * pickedHost.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.TaskBucket

internal class NewTaskSheetItemContent(
    private val items: List<HostWorkspace>,
    private val hostsState: State<List<HostState>>,
    private val selected: HostWorkspace?,
    private val pickedHost: MutableState<String?>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        val hw = items.get(i)
        // If no host matches, host is null, so activeCount becomes 0 and hostStatus is null, which
        // makes the chip show as offline.
        val host = newTaskSheetHosts(hostsState).firstOrNull { it.info.id == hw.host.id }
        // Number of tasks currently running on this host
        val activeCount = host?.tasks?.count { it.bucket == TaskBucket.RUNNING } ?: 0
        val hostStatus = host?.connection?.status
        // Both the connection and the workspace must be online, so a CONNECTED host with an
        // offline workspace still gets the offline label.
        val isOnline = hostStatus == ConnectionStatus.CONNECTED && hw.workspace.online
        val statusLabel = if (!isOnline) {
            "离线"
        } else {
            // For example, three running tasks give "在跑 3 个", and zero gives the idle label.
            if (activeCount == 0) "空闲" else "在跑 " + "$activeCount" + " 个"
        }
        Box(
            modifier = Modifier.testTag("host-choice")
        ) {
            val hostLabel = hw.host.name + " · " + statusLabel
            val hostId = hw.host.id
            ZChip(
                hostLabel,
                null,
                if (selected?.host?.id == hostId) {
                    true
                } else {
                    false
                },
                {
                    pickNewTaskSheetHost(
                        pickedHost,
                        hw.host.id,
                    )
                },
            )
        }
    }
}
