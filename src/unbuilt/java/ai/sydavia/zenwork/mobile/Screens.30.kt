package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.FileChangeSummary
import uniffi.zenwork_mobile_core.StepCategory
import uniffi.zenwork_mobile_core.StepStatus

/**
 * Truncates to whole seconds and does not zero-pad them: 125400 ms gives 125 s, shown as "2m5s".
 */
private fun formatDuration(milliseconds: Double): String {
    val seconds = (milliseconds / 1000).toInt()
    return when {
        // Checked before the seconds branch so that 0–999 ms (and negative input) reads "<1s"
        // rather than "0s".
        milliseconds < 1000 -> "<1s"
        seconds < 60 -> "${seconds}s"
        else -> "${seconds / 60}m${seconds % 60}s"
    }
}

private fun stepIcon(category: StepCategory): ImageVector =
    when (category) {
        StepCategory.READ -> Icons.Default.Description
        StepCategory.SEARCH -> Icons.Default.Search
        StepCategory.EDIT -> Icons.Default.Edit
        StepCategory.COMMAND -> Icons.Default.Terminal
        StepCategory.WEB -> Icons.Default.Language
        StepCategory.AGENT -> Icons.Default.Group
        StepCategory.OTHER -> Icons.Default.Widgets
    }

@Composable
private fun StatusMark(status: StepStatus) {
    val colors = Z.colors
    // Exhaustive over StepStatus, so every status renders a mark. The icons pass a null content
    // description.
    when (status) {
        StepStatus.RUNNING -> ZSpinner()
        StepStatus.SUCCESS ->
            Icon(Icons.Default.Check, null, Modifier.size(14.dp), tint = colors.success)
        StepStatus.ERROR ->
            Icon(Icons.Default.Close, null, Modifier.size(14.dp), tint = colors.danger)
        StepStatus.CANCELLED ->
            Text("—", color = colors.foreground3, fontSize = 12.sp)
        StepStatus.AWAITING_APPROVAL ->
            Icon(Icons.Default.PanTool, null, Modifier.size(13.dp), tint = colors.warning)
        StepStatus.PENDING ->
            Text("…", color = colors.foreground3, fontSize = 12.sp)
    }
}

@Composable
private fun FileChangesButton(summary: FileChangeSummary, onClick: () -> Unit) {
    val colors = Z.colors
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .zCard(16.dp, 12.dp)
                .clickable(onClick = onClick)
                .testTag("file-changes-button"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colors.sunken),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Default.Description,
                null,
                Modifier.size(18.dp),
                tint = colors.foreground2,
            )
        }
        // weight(1f) gives the text all the leftover width, which keeps the chevron pinned to the
        // trailing edge.
        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
            Text(
                buildAnnotatedString {
                    append("改了 ${summary.files} 个文件 ")
                    withStyle(SpanStyle(color = colors.success)) {
                        append("+${summary.additions} ")
                    }
                    withStyle(SpanStyle(color = colors.danger)) {
                        // This is the Unicode minus sign, not an ASCII hyphen, so a text match on
                        // "-" will not find it.
                        append("−${summary.deletions}")
                    }
                    // The reverted label is added after the counts, so the counts stay visible
                    // either way.
                    if (summary.reverted) {
                        withStyle(SpanStyle(color = colors.foreground3)) { append("  已撤销") }
                    }
                },
                color = colors.foreground,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Icon(Icons.Default.ChevronRight, null, tint = colors.foreground3)
    }
}
