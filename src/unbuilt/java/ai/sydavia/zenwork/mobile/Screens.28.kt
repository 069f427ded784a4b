package ai.sydavia.zenwork.mobile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.StepCounts
import uniffi.zenwork_mobile_core.StepStatus
import uniffi.zenwork_mobile_core.StepView

// Collapsible card: a summary header row that toggles the list of step rows.
@Composable
private fun StepsCard(steps: List<StepView>, counts: StepCounts) {
    val colors = Z.colors
    // The card starts collapsed. The state uses remember, not rememberSaveable, so it resets to
    // collapsed when the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    // The spinner replaces the static icon while any step is running or waiting for approval.
    val hasActive = steps.any { it.status == StepStatus.RUNNING || it.status == StepStatus.AWAITING_APPROVAL }
    Column(Modifier.fillMaxWidth().zCard(16.dp, 0.dp).testTag("steps-card")) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(horizontal = 12.dp, vertical = 11.dp),
        ) {
            if (hasActive) ZSpinner() else Icon(
                Icons.Default.AutoAwesome, null, modifier = Modifier.size(16.dp), tint = colors.foreground2,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                stepSummary(counts, steps.size),
                color = colors.foreground2,
                fontSize = 14.sp,
                modifier = Modifier.weight(1f),
            )
            Icon(
                Icons.Default.ChevronRight, null,
                modifier = Modifier.size(16.dp).rotate(if (expanded) 90f else 0f),
                tint = colors.foreground3,
            )
        }
        AnimatedVisibility(visible = expanded) {
            Column(Modifier.padding(bottom = 8.dp)) {
                steps.forEach { StepRow(it) }
            }
        }
    }
}

// Joins the non-zero counts into one line; falls back to the total step count.
private fun stepSummary(counts: StepCounts, total: Int): String {
    val parts = buildList {
        // Counts are unsigned, so each is compared with 0u. Zero counts are left out, and parts
        // keep this fixed order. For example, read=2 and edit=1 give "读了 2 个文件，改了 1 处".
        if (counts.read > 0u) add("读了 ${counts.read} 个文件")
        if (counts.search > 0u) add("搜索 ${counts.search} 次")
        if (counts.edit > 0u) add("改了 ${counts.edit} 处")
        if (counts.command > 0u) add("运行 ${counts.command} 条命令")
        if (counts.web > 0u) add("查了 ${counts.web} 次网页")
        if (counts.agent > 0u) add("派出 ${counts.agent} 个子任务")
        if (counts.other > 0u) add("其他 ${counts.other} 步")
    }.joinToString("，")
    // When every count is zero the summary falls back to the total step count, e.g. "3 个步骤".
    return parts.ifEmpty { "$total 个步骤" }
}
