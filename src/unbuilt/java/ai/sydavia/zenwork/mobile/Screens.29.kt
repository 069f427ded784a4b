package ai.sydavia.zenwork.mobile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.StepStatus
import uniffi.zenwork_mobile_core.StepView

/** One tool call as a single timeline row, expandable to see its output. */
@Composable
@Suppress("LongMethod")
private fun StepRow(step: StepView) {
    val c = Z.colors
    // Starts collapsed; plain remember keeps the toggle only while this row stays in composition.
    val expanded = remember { mutableStateOf(false) }
    // A step with neither output nor error gets no click handler and no chevron, so it can never
    // expand.
    val hasDetail = step.output != null || step.error != null
    // A step that is still in progress gets the accent tile and brand-tinted icon.
    val active =
        step.status == StepStatus.RUNNING ||
            step.status == StepStatus.AWAITING_APPROVAL
    Column(Modifier.padding(vertical = 6.dp)) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = hasDetail) { expanded.value = !expanded.value }
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Category icon in a rounded soft tile.
            Box(
                Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(if (active) c.accent else c.sunken),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    stepIcon(step.category),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = if (active) c.brand else c.foreground2,
                )
            }
            // Weight 1f gives the text the leftover width, keeping duration, status and chevron at
            // the right edge.
            Column(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp),
            ) {
                Text(
                    step.toolName,
                    color = c.foreground,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
                if (step.subject.isNotEmpty()) {
                    // Middle ellipsis keeps both the start and the end of a long subject.
                    Text(
                        step.subject,
                        color = c.foreground2,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        maxLines = 2,
                        overflow = TextOverflow.MiddleEllipsis,
                    )
                }
            }
            // No duration text while durationMs is null.
            step.durationMs?.let {
                Text(
                    formatDuration(it),
                    color = c.foreground3,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
            StatusMark(step.status)
            if (hasDetail) {
                // Rotating 90 degrees turns the right-pointing chevron downward while expanded.
                Icon(
                    Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = c.foreground3,
                    modifier = Modifier.size(14.dp).rotate(if (expanded.value) 90f else 0f),
                )
            }
        }
        AnimatedVisibility(visible = expanded.value) {
            // The 46.dp start inset is the row's 12.dp padding plus the 24.dp tile plus the text
            // column's 10.dp padding, so the detail lines up under the tool name.
            Column(
                Modifier.padding(start = 46.dp, end = 12.dp, top = 6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // An error is shown above the output, and both appear when both are set.
                step.error?.let { error ->
                    Text(error, color = c.danger, fontSize = 12.sp)
                }
                step.output?.let { detail ->
                    SelectionContainer {
                        Text(
                            detail,
                            color = c.foreground2,
                            fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace,
                            modifier =
                                Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(c.sunken)
                                    .padding(10.dp)
                                    .fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
