package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.DisconnectReason

// Connection banner shown for a host, with a rescan or reconnect action when one applies.
@Composable
private fun HostBanner(model: AppViewModel, state: HostState, showHostName: Boolean) {
    val connection = state.connection
    val colors = Z.colors
    val (title, detail) = bannerText(connection)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).zCard(Radius.block, 12.dp)
            .testTag("connection-banner"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (connection.status == ConnectionStatus.CONNECTING || connection.status == ConnectionStatus.RECONNECTING) {
            ZSpinner(size = 16.dp)
        } else {
            // The warning tint is used only when a disconnect reason is set. Other states use the
            // muted colour.
            Icon(
                Icons.Filled.Warning,
                null,
                Modifier.size(18.dp),
                tint = if (connection.reason != null) colors.warning else colors.foreground2,
            )
        }
        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
            Text(
                if (showHostName) "${state.info.name}：$title" else title,
                color = colors.foreground,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            detail?.let { Text(it, color = colors.foreground2, fontSize = 12.sp, maxLines = 5) }
        }
        when (connection.reason) {
            // Pairing reasons always offer a rescan, even while a connection attempt is running.
            // Other reasons fall through and get a reconnect button only when the status is
            // DISCONNECTED or IDLE.
            DisconnectReason.PAIRING_EXPIRED, DisconnectReason.INVALID_PAIRING ->
                ZButton("重新扫码", compact = true, onClick = { model.repairPairing(state.info.id) })
            else -> if (connection.status == ConnectionStatus.DISCONNECTED || connection.status == ConnectionStatus.IDLE) {
                ZButton("重新连接", compact = true, onClick = { model.reconnect(state.info.id) }, kind = ZButtonKind.QUIET)
            }
        }
    }
}

private fun bannerText(state: ConnectionState): Pair<String, String?> {
    // A disconnect reason overrides every flag and status below, so the banner keeps naming it
    // whatever the status is.
    state.reason?.let {
        // Any reason other than the two pairing ones is shown as a version mismatch, so a new
        // DisconnectReason lands here unless it gets its own branch.
        return when (it) {
            DisconnectReason.PAIRING_EXPIRED -> ("配对已失效" to
                "电脑上的手机远控已关闭或重启过，旧二维码已作废。在电脑上重新打开「手机远控」再扫一次。")
            DisconnectReason.INVALID_PAIRING -> ("配对内容无效" to "这个二维码或链接不是 Zenwork 的配对内容。")
            else -> ("版本不兼容" to "手机和电脑上的 Zenwork 版本不匹配，请把两边都更新到最新。")
        }
    }
    // Relay pairing-code expiry is checked before host silence and reachability.
    if (state.relayExpired) return ("不在电脑所在的网络" to
        "中继配对码已过期（8 小时一换，手机离线太久没拿到新的），直连地址在当前网络又到不了。" +
        "配对还有效：回到电脑所在的 WiFi 会自动连上并换好新码。想在外面用，请在电脑的「手机远控」里" +
        "重新扫码，或开启「公网直连」。")
    // When both flags are set, host silence wins over unreachability.
    if (state.hostSilent) return ("电脑上的 Zenwork 没有响应" to
        "已经连上了，但电脑没有应答。请确认电脑开着、Zenwork 在运行，并且「手机远控」已打开。会自动重试。")
    if (state.unreachable) return ("当前网络连不上电脑" to
        "电脑的局域网地址在这个网络到不了，中继服务器也连不上（可能被当前网络屏蔽）。" +
        "回到电脑所在的 WiFi、打开 VPN，或在电脑上开启「公网直连」后会自动连上。")
    val title = when (state.status) {
        ConnectionStatus.IDLE -> "未连接"
        ConnectionStatus.CONNECTING -> "正在连接电脑…"
        ConnectionStatus.CONNECTED -> "已连接"
        ConnectionStatus.RECONNECTING -> "连接中断，正在重连…"
        ConnectionStatus.DISCONNECTED -> "已断开"
    }
    val message = state.message
    // An empty message becomes null, so the banner shows no detail line instead of a blank one.
    return title to message?.ifEmpty { null }
}
