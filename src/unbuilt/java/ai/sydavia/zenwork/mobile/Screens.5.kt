package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.ConnectionPath
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.LinkRoute

private fun pathLabel(path: ConnectionPath, route: LinkRoute?): String = when (path) {
    ConnectionPath.DIRECT -> when (route?.lan) {
        true -> "局域网"
        false -> "公网直连"
        null -> "直连"
    }
    ConnectionPath.PEER_TO_PEER -> "P2P"
    ConnectionPath.RELAY -> "中继"
}

/** 链路后缀：P2P 走局域网时标「局域网」，直连局域网不标，其余标协议族 v6 / v4；中继或无路由时不标。 */
private fun pathSuffix(path: ConnectionPath, route: LinkRoute?): String? {
    val r = route ?: return null
    if (path == ConnectionPath.RELAY) return null
    return when {
        // LAN 已经写进主标签了，这里只补一个协议族。
        path == ConnectionPath.DIRECT && r.lan -> null
        path == ConnectionPath.PEER_TO_PEER && r.lan -> "局域网"
        r.ipv6 -> "v6"
        else -> "v4"
    }
}

private fun pathDescription(path: ConnectionPath, route: LinkRoute?): String {
    // 说清「不经过谁」。
    val fam = route?.let { if (it.ipv6) "IPv6" else "IPv4" }
    return when (path) {
        ConnectionPath.DIRECT -> when (route?.lan) {
            true -> "局域网直连（$fam），不经过任何服务器"
            false -> "公网直连（$fam），不经过任何服务器"
            null -> "直连，不经过任何服务器"
        }
        ConnectionPath.PEER_TO_PEER -> when (route?.lan) {
            true -> "P2P 打洞（局域网内，$fam），不经过服务器"
            false -> "P2P 打洞（$fam），不经过服务器"
            null -> "P2P 打洞，不经过服务器"
        }
        ConnectionPath.RELAY -> "经中继服务器转发"
    }
}

/** 按主机逐个显示已连接且有链路的条目，以主机 id 作 key。 */
@Composable
fun PathChips(model: AppViewModel) {
    val hosts by model.hosts.collectAsStateWithLifecycle()
    // A connected host with no path is skipped too, since every chip describes a path.
    val connected = hosts.filter { it.connection.status == ConnectionStatus.CONNECTED && it.connection.path != null }
    if (connected.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // Keying keeps each chip's state with its own host when the list reorders. The flag uses
        // the total host count, not the connected count.
        for (h in connected) key(h.info.id) { PathChip(h, hosts.size > 1) }
    }
}
