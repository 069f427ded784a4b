package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.InteractionKind
import uniffi.zenwork_mobile_core.PendingInteractionView
import uniffi.zenwork_mobile_core.TaskSummary

@Composable
private fun AttentionCard(
    model: AppViewModel,
    task: TaskSummary,
    primary: PendingInteractionView?,
    gate: String?,
    onOpen: () -> Unit,
) {
    val c = Z.colors
    data class Kind(val label: String, val icon: ImageVector, val color: Color, val detail: String)
    // The order sets precedence: pending permissions win over questions, and both win over an
    // error status. So a task with both kinds pending shows the approval header. The counts are
    // unsigned, so they are compared with 0u.
    val head = when {
        task.pendingPermissions > 0u -> Kind("要你批准", Icons.Default.PanTool, c.warning, "${task.pendingPermissions} 个操作等你批准")
        task.pendingQuestions > 0u -> Kind("在问你", Icons.Default.QuestionAnswer, c.ask, "有 ${task.pendingQuestions} 个问题要你回答")
        task.liveStatus == "error" -> Kind("出错了", Icons.Default.Warning, c.danger, "任务停在错误上，进去看看原因")
        else -> Kind("等你处理", Icons.Default.PanTool, c.warning, "任务在等你的下一步")
    }
    // IntrinsicSize.Min gives the row a definite height from its content, which children that fill
    // the height need.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 5.dp).zCard().height(IntrinsicSize.Min).testTag("attention-card"),
    ) {
        AccentBar(head.color)
        Column(Modifier.padding(start = 11.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // ── Header — tapping it opens the task. ──
            Column(
                Modifier.fillMaxWidth().clickable(onClick = onOpen).testTag("task-row"),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(head.icon, null, Modifier.size(14.dp), tint = head.color)
                    Spacer(Modifier.width(4.dp))
                    Text(head.label, color = head.color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.width(6.dp))
                    // weight(1f) gives the project name only the width left over, so the time and
                    // chevron stay visible and a long name is cut with an ellipsis. " · gate" is
                    // added only when gate is non-null.
                    Text(
                        task.projectName + (gate?.let { " · $it" } ?: ""),
                        color = c.foreground2, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    Text(relative(task.lastActivityAt), color = c.foreground3, fontSize = 12.sp)
                    Icon(Icons.Default.ChevronRight, null, Modifier.size(16.dp), tint = c.foreground3)
                }
                Text(task.title, color = c.foreground, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // ── Inline controls for the pending interaction, or a button that opens the task. ──
            if (primary != null && primary.kind != InteractionKind.OTHER) {
                // The callback is remembered and keyed on model, task and primary. It keeps the
                // same lambda across recompositions, and is rebuilt when any key changes, so it
                // never resolves against an old address or interaction.
                InteractionBody(
                    primary,
                    remember(model, task, primary) { { id: String, answer: String -> model.resolveFor(task.address, primary, id, answer) } },
                )
            } else {
                // When there is no primary interaction, or its kind is OTHER, no inline controls
                // are shown. The button opens the task, the same as tapping the header.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(head.detail, color = c.foreground2, fontSize = 13.sp, modifier = Modifier.weight(1f))
                    ZButton("去处理", primary = true, onClick = onOpen)
                }
            }
        }
    }
}
