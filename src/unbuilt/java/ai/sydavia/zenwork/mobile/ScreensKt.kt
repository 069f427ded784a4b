package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.ConnectionPath
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.LinkStats

// This file shows part of the top-level functions in ScreensKt. It holds the link
// detail dialog and the connection banner, which lists the hosts that are not connected.
@Composable
private fun LinkDetailDialog(hostName: String?, path: ConnectionPath, stats: LinkStats?, onDismiss: () -> Unit) {
    val colors = Z.colors
    val rtt = stats?.rttMs
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
        title = { Text(if (hostName != null) "$hostName 的连接" else "连接详情") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(pathDescription(path, stats?.route), color = colors.foreground, fontSize = 14.sp)
                @Composable
                fun line(label: String, value: String) = Row(Modifier.fillMaxWidth()) {
                    // The label takes the leftover width, which pushes the monospace value to the
                    // right edge.
                    Text(label, Modifier.weight(1f), color = colors.foreground2, fontSize = 14.sp)
                    Text(value, color = colors.foreground, fontSize = 14.sp, fontFamily = FontFamily.Monospace)
                }
                // A null RTT means there is no sample yet, so the line reads as measuring instead
                // of showing 0 ms.
                line("延迟", if (rtt == null) "测量中" else "$rtt ms")
                // Without stats, rates and totals fall back to zero bytes so every line still
                // renders.
                line("下行", "${formatBytes(stats?.downBps ?: 0u)}/s")
                line("上行", "${formatBytes(stats?.upBps ?: 0u)}/s")
                line("累计下行", formatBytes(stats?.downTotal ?: 0u))
                line("累计上行", formatBytes(stats?.upTotal ?: 0u))
                Text("延迟是手机到电脑的往返时间；流量从连上这台电脑开始累计。", color = colors.foreground3, fontSize = 12.sp)
                // 直连且路由为非局域网的 IPv6 时，提示流量可能其实没有出局域网。
                val route = stats?.route
                if (path == ConnectionPath.DIRECT && route != null && !route.lan && route.ipv6) {
                    Text(
                        "手机和电脑在同一个 Wi-Fi 时，用电脑的公网 IPv6 地址连上也显示为公网直连，流量其实没有出局域网。",
                        color = colors.foreground3, fontSize = 12.sp,
                    )
                }
            }
        },
    )
}

/** 为每台未连接的主机显示一条横幅。 */
@Composable
fun ConnectionBanner(model: AppViewModel) {
    val hosts by model.hosts.collectAsStateWithLifecycle()
    // Only hosts whose status is not CONNECTED get a banner. key(id) ties each banner's
    // composition state to its host, so the state survives reordering. The last flag counts all
    // hosts, connected ones included.
    hosts
        .filter { it.connection.status != ConnectionStatus.CONNECTED }
        .forEach { key(it.info.id) { HostBanner(model, it, hosts.size > 1) } }
}
