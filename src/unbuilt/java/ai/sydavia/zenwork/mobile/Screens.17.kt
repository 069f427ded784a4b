package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.ranges.coerceAtLeast
import uniffi.zenwork_mobile_core.TaskSummary

/**
 * One task in the list; when running, the status dot is dropped and a spinner and activity track
 * are shown instead.
 */
@Composable
private fun TaskRow(
    summary: TaskSummary,
    running: Boolean,
    host: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val colors = Z.colors
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 14.dp, vertical = 13.dp)
            .testTag("task-row"),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!running) {
                // Unrecognized liveStatus values fall back to the muted colour.
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            when (summary.liveStatus) {
                                "error" -> colors.danger
                                "completed" -> colors.success
                                else -> colors.foreground3
                            }
                        )
                )
                Spacer(Modifier.width(8.dp))
            }
            // weight(1f) gives the title the leftover width, so the timestamp stays at the end and
            // a long title ellipsizes.
            Text(
                summary.title,
                Modifier.weight(1f),
                color = colors.foreground,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(relative(summary.lastActivityAt), color = colors.foreground3, fontSize = 12.sp)
        }
        summary.preview?.let {
            Text(text = it, color = colors.foreground2, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (running) {
                // Spinner leads the line while the task is running.
                ZSpinner()
                Text("运行中", color = colors.foreground2, fontSize = 12.sp)
            }
            // Can appear alongside the running label, since both checks are independent.
            if (summary.liveStatus == "error") Text("出错", color = colors.danger, fontSize = 12.sp)
            Icon(Icons.Default.Folder, null, modifier = Modifier.size(13.dp), tint = colors.foreground3)
            Text(text = summary.projectName, color = colors.foreground3, fontSize = 12.sp, maxLines = 1)
            host?.let {
                Icon(Icons.Default.Computer, null, modifier = Modifier.size(13.dp), tint = colors.foreground3)
                Text(it, color = colors.foreground3, fontSize = 12.sp, maxLines = 1)
            }
            summary.model?.let {
                Text(
                    text = it,
                    color = colors.foreground3,
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Monospace,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (summary.offline) Text("离线", color = colors.warning, fontSize = 12.sp)
        }
        if (running) {
            // Activity indicator under the row while the task is running.
            ZActivityTrack(Modifier.padding(top = 4.dp))
        }
    }
}

/**
 * Formats an epoch-millisecond timestamp as a coarse relative label; non-positive input yields an
 * empty string.
 */
fun relative(ms: Double): String {
    if (ms <= 0) return ""
    // A timestamp ahead of the device clock gives a negative delta; clamping to 0 shows it as
    // "刚刚".
    val delta = (System.currentTimeMillis() - ms.toLong()).coerceAtLeast(0)
    val min = delta / 60_000
    return when {
        min < 1 -> "刚刚"
        min < 60 -> "${min} 分钟前"
        // Integer division truncates: 125 minutes gives "2 小时前".
        min < 60 * 24 -> "${min / 60} 小时前"
        // A rolling 24–48 hour window, not the calendar day: 30 hours ago shows "昨天" regardless of
        // midnight.
        min < 60 * 48 -> "昨天"
        // From 48 hours to under 7 days, e.g. 3000 minutes / 1440 = "2 天前"; older values fall
        // through to a month/day date without a year.
        min < 60 * 24 * 7 -> "${min / (60 * 24)} 天前"
        else -> SimpleDateFormat("M月d日", Locale.CHINA).format(Date(ms.toLong()))
    }
}
