package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import uniffi.zenwork_mobile_core.ConnectionPath

// A chip that shows the connection path of a host: the route colour, the path label and suffix,
// QUIC and round-trip figures. Tapping it opens a detail dialog.
@Composable
private fun PathChip(state: HostState, withHost: Boolean) {
    val stats = state.linkStats
    var detailOpen by remember { mutableStateOf(false) }
    // Without a path, nothing is drawn, not even the dialog, even if it was opened earlier; the
    // flag stays remembered because it is declared above this return.
    val path = state.connection.path ?: return
    val c = Z.colors
    // Direct links use the brand palette; relay uses muted colours.
    val direct = path != ConnectionPath.RELAY
    val fill = if (direct) c.accent else c.sunken
    val text = if (direct) c.brand else c.foreground2
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(fill)
            .clickable { detailOpen = true }
            .padding(start = 7.dp, end = 9.dp, top = 3.dp, bottom = 3.dp)
            .testTag("connection-path"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(6.dp).clip(CircleShape).background(if (direct) c.brand else c.foreground3))
        Spacer(Modifier.width(5.dp))
        // The route is null when link stats are absent, and the label and suffix helpers receive
        // that null.
        val route = stats?.route
        if (withHost) {
            Text("${state.info.name} · ", color = c.foreground2, fontSize = 12.sp, maxLines = 1)
        }
        Text(
            pathLabel(path, route),
            color = text,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.testTag("connection-path-label"),
        )
        pathSuffix(path, route)?.let {
            Text(" $it", color = text.copy(alpha = 0.75f), fontSize = 11.sp)
        }
        // Comparing with true treats missing stats and a null QUIC flag alike as no QUIC.
        if (stats?.quic == true) {
            Text(" QUIC", color = text.copy(alpha = 0.75f), fontSize = 11.sp,
                modifier = Modifier.testTag("connection-quic"))
        }
        // Round-trip time appears only when stats exist and carry a value.
        stats?.rttMs?.let {
            Text("  ${it}ms", color = text, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        }
        // The ↓↑ throughput shows whenever link stats are present.
        stats?.let {
            Text(
                "  ↓${formatBytes(it.downBps)}/s ↑${formatBytes(it.upBps)}/s",
                color = text.copy(alpha = 0.75f),
                fontSize = 11.sp,
                fontFamily = FontFamily.Monospace,
                maxLines = 1,
            )
        }
    }
    // The dialog sits outside the Row, so it is shown whether or not the chip's text fits, and
    // dismissing it only clears the flag.
    if (detailOpen) {
        LinkDetailDialog(
            hostName = if (withHost) state.info.name else null,
            path = path,
            stats = stats,
            onDismiss = { detailOpen = false },
        )
    }
}
