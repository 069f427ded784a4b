package ai.sydavia.zenwork.mobile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PanTool
import java.util.Locale
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.SessionConfigView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import uniffi.zenwork_mobile_core.TurnView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.draw.rotate
import uniffi.zenwork_mobile_core.StepCounts
import uniffi.zenwork_mobile_core.StepStatus
import uniffi.zenwork_mobile_core.StepView
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import uniffi.zenwork_mobile_core.FileChangeSummary
import uniffi.zenwork_mobile_core.StepCategory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import uniffi.zenwork_mobile_core.FileChangesView
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import kotlin.text.Regex
import uniffi.zenwork_mobile_core.FileChangeItem
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import uniffi.zenwork_mobile_core.TaskAddress

// Option lists for the mode pickers.

private val MODES = listOf(
    ModeOption("build", "", "改文件前先问我。", Icons.Default.PanTool),
    ModeOption("edit", "", "自动编辑文件。", Icons.Default.Edit),
    ModeOption("plan", "", "编辑前先出计划。", Icons.Default.Checklist),
    ModeOption("yolo", "", "", Icons.Default.Bolt),
)

private val CLAUDE_MODES = listOf(
    ModeOption("build", "", "低风险的直接做，其余来问我。", Icons.Default.PanTool),
    ModeOption("edit", "自动接受编辑", "改文件不再询问。", Icons.Default.Edit),
    ModeOption("plan", "", "先出计划，不动手。", Icons.Default.Checklist),
    ModeOption("yolo", "跳过权限确认", "所有操作都不询问。", Icons.Default.Bolt),
)

private val ANSI = Regex("")

fun formatBytes(bytes: ULong): String {
    val value = bytes.toDouble()
    return when {
        bytes < 1024UL -> "${bytes}B"
        // Locale.US keeps the decimal point as '.' whatever the device locale is, e.g. 1536 bytes
        // gives "1.5K" rather than "1,5K".
        bytes < 1024UL * 1024UL -> String.format(Locale.US, "%.1fK", value / 1024.0)
        bytes < 1024UL * 1024UL * 1024UL -> String.format(Locale.US, "%.1fM", value / (1024.0 * 1024.0))
        else -> String.format(Locale.US, "%.2fG", value / (1024.0 * 1024.0 * 1024.0))
    }
}

fun bytesLabel(bytes: ULong): String {
    val b = bytes.toDouble()
    return when {
        // Only gigabytes keep a decimal, e.g. 3,221,225,472 → "3.0G". The default-locale format
        // may print a comma instead of a dot.
        b >= 1024.0 * 1024.0 * 1024.0 -> "%.1fG".format(b / 1024.0 / 1024.0 / 1024.0)
        // Thresholds go from largest to smallest so the first match picks the unit. Rounding can
        // show the next unit's size: 1,048,575 bytes falls below 1M and prints "1024K".
        b >= 1024.0 * 1024.0 -> "%.0fM".format(b / 1024.0 / 1024.0)
        b >= 1024.0 -> "%.0fK".format(b / 1024.0)
        else -> "${bytes}B"
    }
}

// Label for a task phase; unknown phases render nothing.
@Composable
private fun PhaseLabel(s: String) {
    // Colors are read once and shared by every branch below.
    val c = Z.colors
    when (s) {
        "prewarming", "running" -> Row(verticalAlignment = Alignment.CenterVertically) {
            // Prewarming and running share this spinner row, so the two phases look the same on
            // screen; the 4dp spacer separates the 10dp spinner from the text.
            ZSpinner(10.dp); Spacer(Modifier.width(4.dp))
            Text("运行中", color = c.brand, fontSize = 11.sp)
        }
        "completedSuccess" -> Text("已完成", color = c.success, fontSize = 11.sp)
        "completedInterrupted" -> Text("已停止", color = c.foreground2, fontSize = 11.sp)
        "error" -> Text("出错", color = c.danger, fontSize = 11.sp)
        else -> {}
    }
}

// The model picker: a pill that opens a dropdown listing models grouped by provider,
// followed by the thought-level choices.
@Composable
fun ModelMenu(model: AppViewModel, config: SessionConfigView) {
    // The Claude head has its own model picker.
    if (config.head == "claude") {
        ClaudeModelMenu(model, config)
        // Returning here skips collecting the shared model list.
        return
    }
    val models by model.models.collectAsStateWithLifecycle()
    var open by remember { mutableStateOf(false) }
    // Both ids must match, since one modelId can appear under several providers.
    val head = models.firstOrNull { it.providerId == config.provider && it.modelId == config.model }
    // Falls back to the raw model id when it is not in the catalog, then to a fixed placeholder
    // when no model is set.
    var label = head?.name ?: config.model ?: "模型"
    val th = config.thought
    // A thought of "high" on "Sonnet" gives "Sonnet · high". A null or empty thought leaves the
    // name bare.
    if (!th.isNullOrEmpty()) label = "$label · $th"
    Box {
        ComposerPill(
            label,
            Icons.Default.Memory,
            Modifier.clickable { open = true }.testTag("model-menu"),
        )
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Sorting by provider name keeps the group order stable between recompositions.
            // Grouping is by display name, so two providers with the same name share one section.
            val byProvider = models.groupBy { it.providerName }.toSortedMap()
            for ((prov, items) in byProvider) {
                Text(
                    prov,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Z.colors.foreground3,
                    fontSize = 12.sp,
                )
                for (m in items) {
                    val chosen = m.providerId == config.provider && m.modelId == config.model
                    DropdownMenuItem(
                        text = { Text(m.name) },
                        trailingIcon = {
                            if (chosen) {
                                Icon(Icons.Default.Check, null, modifier = Modifier.size(14.dp))
                            }
                        },
                        onClick = { open = false; model.switchModel(m) },
                    )
                }
            }
            // Only shown when the model exposes thought tiers; "" stands for the default.
            if (config.thoughtLevels.isNotEmpty()) {
                HorizontalDivider()
                Text(
                    "思考强度",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Z.colors.foreground3,
                    fontSize = 12.sp,
                )
                // The empty entry is listed first and selects the default tier.
                for (t in listOf("") + config.thoughtLevels) {
                    DropdownMenuItem(
                        text = { Text(if (t.isEmpty()) "默认" else t) },
                        trailingIcon = {
                            if ((config.thought ?: "") == t) {
                                Icon(Icons.Default.Check, null, modifier = Modifier.size(14.dp))
                            }
                        },
                        onClick = { open = false; model.switchThought(t, config) },
                    )
                }
            }
        }
    }
}

// The Claude model picker: a pill that opens a dropdown listing the available head models.
@Composable
private fun ClaudeModelMenu(model: AppViewModel, view: SessionConfigView) {
    val options by model.headModels.collectAsStateWithLifecycle()
    var expanded by remember { mutableStateOf(false) }

    // Keyed on Unit, the load runs once each time this menu enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.loadHeadModels() }
    // A null headModel shows as "default", and the pick check below compares option ids against
    // this same string.
    val current = view.headModel ?: "default"
    Box {
        // The pill stays unclickable until the option list is non-empty, so the dropdown never
        // opens with nothing in it.
        ComposerPill(
            "Claude · $current",
            Icons.Default.Memory,
            Modifier
                .clickable(enabled = options.isNotEmpty()) { expanded = true }
                .testTag("model-menu"),
        )
        // Dismissing by tapping outside or going back only closes the menu and never switches
        // models.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            Text(
                "Claude Code 的模型",
                color = Z.colors.foreground3,
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            )
            for (option in options) {
                DropdownMenuItem(
                    text = { ModelOptionLabel(option) },
                    onClick = {
                        expanded = false
                        // Only switch when a different model than the current one is picked.
                        if (option.id != current) model.switchHeadModel(option.id)
                    },
                    trailingIcon = { ModelOptionDetail(option, current) },
                )
            }
        }
    }
}

/**
 * The mode menu: a pill showing the current mode that opens a dropdown of
 * the available modes. Picking a mode calls back into
 * [AppViewModel.switchMode].
 */
@Composable
fun ModeMenu(model: AppViewModel, mode: SessionConfigView) {
    // remember keeps the open state across recompositions only.
    var menuOpen by remember { mutableStateOf(false) }
    // A `claude` session lists the claude permission modes and highlights the
    // one given by [SessionConfigView.headPermission]; other heads use the
    // Build/Plan toggle, falling back to the saved mode or "build".
    val claudeSession = mode.head == "claude"
    val currentId = if (claudeSession) {
        // Maps claude permission names onto this menu's ids, so "acceptEdits" becomes "edit" and
        // "bypassPermissions" becomes "yolo". A null or unrecognised value shows as "build".
        when (mode.headPermission) {
            "plan" -> "plan"
            "acceptEdits" -> "edit"
            "bypassPermissions" -> "yolo"
            else -> "build"
        }
    } else {
        when {
            // planEnabled wins over the saved mode, and a null saved mode reads as "build".
            mode.planEnabled -> "plan"
            else -> mode.mode ?: "build"
        }
    }
    val options = if (claudeSession) CLAUDE_MODES else MODES
    // When currentId matches no option, the pill falls back to the first option, but the menu's
    // check mark still compares against currentId, so no item is ticked.
    val current = options.firstOrNull { it.id == currentId } ?: options.first()
    Box(contentAlignment = Alignment.TopStart) {
        ComposerPill(
            current.title,
            current.icon,
            Modifier.clickable { menuOpen = true }.testTag("mode-menu"),
        )
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            for (option in options) {
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(option.title, color = Z.colors.foreground2)
                            Text(
                                option.detail,
                                color = Z.colors.foreground3,
                                fontSize = 11.sp,
                            )
                        }
                    },
                    leadingIcon = {
                        if (option.id == currentId) {
                            Icon(Icons.Default.Check, "Selected", tint = Z.colors.primary)
                        }
                    },
                    onClick = {
                        menuOpen = false
                        model.switchMode(option.id)
                    },
                )
            }
        }
    }
}

/**
 * The pill used as [ModeMenu]'s trigger -- an icon plus a small one-line
 * label at a fixed 28dp height. No chevron.
 */
@Composable
private fun ComposerPill(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    val colors = Z.colors
    // RoundedCornerShape(50) means 50 percent of the size, so at 28dp height the ends round at
    // 14dp into a full pill.
    Row(
        modifier
            .height(28.dp)
            .clip(RoundedCornerShape(50))
            .background(colors.sunken)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title beside it names the pill, so the icon carries no description.
        Icon(
            icon,
            contentDescription = null,
            tint = colors.foreground2,
            modifier = Modifier.size(13.dp),
        )
        Spacer(Modifier.width(4.dp))
        // One line keeps the label inside the fixed 28dp height.
        Text(title, color = colors.foreground2, fontSize = 12.sp, maxLines = 1)
    }
}

// Lays out one conversation turn: user text, steps, assistant text and the file-change button.
@Composable
fun TurnSection(view: TurnView, onFileChangesClick: () -> Unit) {
    val c = Z.colors
    // Sections that are skipped emit nothing, so spacedBy leaves no empty 12dp gaps for them.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A null or empty userText shows no bubble at all.
        view.userText?.takeIf { it.isNotEmpty() }?.let { text ->
            // User bubble, right-aligned, with a tighter bottom-end corner.
            Box(
                modifier = Modifier.fillMaxWidth().padding(start = 48.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Modifier order matters here: clip comes before background so the accent fill
                // follows the rounded shape, and padding after background keeps the text inset
                // inside the bubble.
                Text(
                    text = text,
                    color = c.foreground,
                    fontSize = 15.sp,
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 18.dp, topEnd = 18.dp,
                                bottomEnd = 6.dp, bottomStart = 18.dp,
                            ),
                        )
                        .background(c.accent)
                        .padding(horizontal = 13.dp, vertical = 10.dp),
                )
            }
        }

        if (view.steps.isNotEmpty()) StepsCard(view.steps, view.stepCounts)

        if (view.assistantText.isNotEmpty()) {
            MarkdownView(view.assistantText, modifier = Modifier.fillMaxWidth())
        }

        // The button is hidden when fileChanges is null or reports zero files; files is unsigned,
        // hence 0u.
        view.fileChanges?.takeIf { it.files > 0u }?.let { fc ->
            FileChangesButton(fc, onFileChangesClick)
        }
    }
}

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
internal fun stepSummary(counts: StepCounts, total: Int): String {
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
                        StepRowOutput(detail, c)()
                    }
                }
            }
        }
    }
}

/**
 * Truncates to whole seconds and does not zero-pad them: 125400 ms gives 125 s, shown as "2m5s".
 */
internal fun formatDuration(milliseconds: Double): String {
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

// The file-changes screen shows the turn's changed files: it loads them,
// then draws the top bar, the previous and next buttons, the file strip and the diff,
// or a status message.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileChangesScreen(model: AppViewModel, turnId: String) {
    val colors = Z.colors
    val changesState = remember { mutableStateOf<FileChangesView?>(null) }
    var changes by changesState
    var error by remember { mutableStateOf<String?>(null) }
    val selectedState = remember { mutableStateOf(0) }
    var selected by selectedState
    // What the search field holds; typing picks the first file whose path contains it.
    val search = remember { mutableStateOf("") }

    // Keyed on turnId, so a new turn cancels the pending load and starts another; the result or
    // failure message replaces the state above.
    LaunchedEffect(turnId) {
        try { changes = model.fileChanges(turnId) } catch (e: Exception) { error = e.message }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    val current = changes
                    if (current != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "改动 ${current.items.size} 个文件",
                                style = ZTypography.smallMedium,
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                "+${current.additions}",
                                style = ZTypography.small,
                                color = colors.success,
                                fontFamily = ZMono,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                "-${current.deletions}",
                                style = ZTypography.small,
                                color = colors.danger,
                                fontFamily = ZMono,
                            )
                        }
                    } else {
                        // Plain title while loading or after a failure, when no totals are known.
                        Text("改动", style = ZTypography.smallMedium)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { model.pop() }) {
                        Icon(Icons.Filled.Home, contentDescription = "home", tint = colors.foreground)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        bottomBar = {
            val n = changes?.items?.size ?: 0
            if (n > 1) {
                // The bar appears only for more than one file, so a single file gets no navigation
                // buttons.
                Row(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    ZButton(
                        text = "上一个文件",
                        modifier = Modifier.weight(1f),
                        kind = ZButtonKind.QUIET,
                        enabled = selected > 0,
                        onClick = { selected -= 1 },
                    )
                    // With n = 3, selected runs 0 to 2; previous is disabled at 0 and next at 2.
                    ZButton(
                        text = "下一个文件",
                        modifier = Modifier.weight(1f),
                        kind = ZButtonKind.QUIET,
                        enabled = selected < n - 1,
                        onClick = { selected += 1 },
                    )
                }
            }
        },
        containerColor = colors.background,
    ) { padding ->
        val view = changes
        // Order matters: a loaded, non-empty list wins over a stored error, and the spinner shows
        // only while neither a list nor an error is set.
        when {
            view != null && view.items.isNotEmpty() -> {
                // Keep the selection inside the list, which may have shrunk since it was set.
                val current = selected.coerceIn(0, view.items.size - 1)
                Column(Modifier.padding(padding)) {
                    if (view.items.size > 1) {
                        OutlinedTextField(
                            readSearch(search),
                            { text ->
                                search.value = text
                                val found = readFileChanges(changesState)?.items
                                    ?.indexOfFirst { it.path.contains(text.trim(), ignoreCase = true) } ?: -1
                                if (text.isNotBlank() && found >= 0) writeSelectedIndex(selectedState, found)
                            },
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                                .testTag("file-changes-search"),
                            placeholder = { Text("搜索文件") },
                            singleLine = true,
                        )
                    }
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        items(view.items.size) { idx ->
                            val item = view.items[idx]
                            // Any change type other than added, deleted or renamed is tagged as
                            // modified.
                            val tag = when (item.changeType) {
                                "added" -> "A"
                                "deleted" -> "D"
                                "renamed" -> "R"
                                else -> "M"
                            }
                            // Compare with the clamped index so the highlighted chip always
                            // matches the diff drawn below it.
                            val sel = idx == current
                    val add = item.additions
                    val del = item.deletions
                            // Tapping stores the raw index; reading it back through the clamp
                            // keeps it valid if the list changes.
                            FilterChip(
                                selected = sel,
                                onClick = { selected = idx },
                                label = {
                                    Text(tag, style = ZTypography.micro)
                                    Spacer(Modifier.width(6.dp))
                                    Text(
                                        item.path.substringAfterLast('/'),
                                        style = ZTypography.caption,
                                        fontFamily = ZMono,
                                    )
                                    if (add > 0u || del > 0u) {
                                        // Counts are drawn only when the file has at least one
                                        // added or deleted line.
                                        Spacer(Modifier.width(6.dp))
                                        Text(
                                            "+$add",
                                            style = ZTypography.micro,
                                            color = colors.success,
                                            fontFamily = ZMono,
                                        )
                                        Text(
                                            " -$del",
                                            style = ZTypography.micro,
                                            color = colors.danger,
                                            fontFamily = ZMono,
                                        )
                                    }
                                },
                            )
                        }
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = colors.line)
                    // current is clamped and the list is non-empty here, so this index is always
                    // in range.
                    DiffFile(view.items[current])
                }
            }
            // Reached only when no non-empty list is loaded.
            error != null -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text("读取失败：$error", color = colors.foreground2)
            }
            // The load finished but the turn changed no files.
            view != null -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text("没有文件改动", color = colors.foreground2)
            }
            else -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                ZSpinner(20.dp)
            }
        }
    }
}

private fun readSearch(state: MutableState<String>): String = state.value

private fun readSelectedIndex(state: MutableState<Int>): Int = state.value

internal fun writeSelectedIndex(state: MutableState<Int>, value: Int) { state.value = value }

internal fun readFileChanges(state: MutableState<FileChangesView?>): FileChangesView? = state.value

@Composable
private fun DiffFile(item: FileChangeItem) {
    val colors = Z.colors
    val lines = remember(item.patch) { DiffParser.parse(item.patch) }
    val hScroll = rememberScrollState()
    val dir = item.path.substringBeforeLast('/', missingDelimiterValue = "")

    LazyColumn(
        Modifier
            .fillMaxSize(),
    ) {
        item { DiffFileHeader(dir = dir, colors = colors, item = item) }
        items(lines, key = { line -> line.id }) { line ->
            DiffLineRow(line, Modifier.horizontalScroll(hScroll))
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

@Composable
private fun DiffLineRow(line: DiffLine, modifier: Modifier) {
    val colors = Z.colors
    if (line.kind == DiffLine.Kind.HUNK) {
        Text(
            line.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .background(colors.sunken)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = colors.foreground3,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
        )
        return
    }
    val bg = when (line.kind) {
        DiffLine.Kind.ADDED -> colors.added
        DiffLine.Kind.REMOVED -> colors.removed
        else -> Color.Transparent
    }
    val emphasis = if (line.kind == DiffLine.Kind.ADDED) colors.addedStrong else colors.removedStrong
    Row(
        Modifier.fillMaxWidth().background(bg).heightIn(min = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Old and new line number gutters.
        Text(
            line.oldNumber?.toString() ?: "",
            Modifier.width(40.dp).padding(end = 4.dp),
            color = colors.foreground3,
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.End,
        )
        Text(
            line.newNumber?.toString() ?: "",
            Modifier.width(40.dp).padding(end = 4.dp),
            color = colors.foreground3,
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.End,
        )
        Text(
            text = when (line.kind) {
                DiffLine.Kind.ADDED -> "+"
                DiffLine.Kind.REMOVED -> ""
                else -> " "
            },
            Modifier.width(14.dp),
            color = colors.foreground2,
            fontSize = 12.sp,
            fontFamily = FontFamily.Monospace,
        )
        Box(modifier) {
            val changed = line.changed
            val text = line.text.ifEmpty { " " }
            Text(
                buildAnnotatedString {
                    // Highlight the changed span when it lies within the line.
                    if (changed != null && changed.last < text.length) {
                        append(text.substring(0, changed.first))
                        withStyle(SpanStyle(background = emphasis)) {
                            append(text.substring(changed.first, changed.last + 1))
                        }
                        append(text.substring(changed.last + 1))
                    } else {
                        append(text)
                    }
                },
                modifier = Modifier.padding(end = 16.dp),
                color = colors.foreground,
                fontSize = 12.sp,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
}

internal fun stripAnsi(text: String): String =
    text.replace(ANSI, "").replace("\r\n", "\n").replace('\r', '\n')

/**
 * Horizontal strip of attached images; each entry can be removed through [onRemove].
 */
@Composable
fun ImageStrip(images: List<Uri>, onRemove: (Uri) -> Unit) {
    val colors = Z.colors
    val context = LocalContext.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.testTag("image-strip")) {
        // Items are addressed by position with no key; an empty list renders an empty strip.
        items(images.size) { index ->
            ImageStripItem(images, index, context, colors, onRemove)
        }
    }
}

/**
 * The open task: its title and phase, its turns (older ones on demand), what it is waiting for,
 * and the composer with the model and mode pills. Built from this version's pieces
 * ([TaskScreenTurnItem], [LoadOlderButton], [StickScrollCollector], [ImageStrip]) against
 * [AppViewModel]; back pops the screen, which closes the conversation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskScreen(model: AppViewModel, address: TaskAddress) {
    val colors = Z.colors
    val conversationAll by model.conversation.collectAsStateWithLifecycle()
    // Only show the conversation when it belongs to this task.
    val conversation = conversationAll?.takeIf { it.address == address }
    val tasks by model.tasks.collectAsStateWithLifecycle()
    // Null until the task list holds this address; the title then falls back to "".
    val task = tasks.firstOrNull { it.address == address }

    var draft by remember { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }
    var pendingAttachments by remember { mutableStateOf<List<Uri>>(emptyList()) }
    val pickMedia = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(4),
    ) { uris ->
        // New picks join those already pending, without repeats, at most 4 in all.
        if (uris.isNotEmpty()) pendingAttachments = (pendingAttachments + uris).distinct().take(4)
    }
    // Text and images shared to the app while this task is open land in its composer.
    val shared by model.sharedDraft.collectAsStateWithLifecycle()
    LaunchedEffect(shared) {
        shared?.let { (text, images) ->
            if (text.isNotBlank()) draft = if (draft.isBlank()) text else draft + "\n" + text
            pendingAttachments = (pendingAttachments + images).distinct().take(4)
            model.sharedDraft.value = null
        }
    }
    val loadingOlder = remember { mutableStateOf(false) }
    // Whether new content keeps the list at its bottom; a scroll that settles away from the bottom
    // clears it.
    val stick = remember { mutableStateOf(true) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // This loads once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { model.loadModels() }
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect(StickScrollCollector(listState, stick))
    }
    // The load-older row, the turns, the pending interactions and the error row.
    val itemCount = conversation?.let {
        (if (it.hasOlder) 1 else 0) + it.turns.size + it.pending.size + (if (it.lastError != null) 1 else 0)
    } ?: 0
    LaunchedEffect(itemCount, conversation?.turns?.lastOrNull()?.assistantText?.length) {
        if (stick.value && itemCount > 0) listState.scrollToItem(itemCount - 1)
    }

    Scaffold(
        containerColor = colors.background,
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(
                            conversation?.title ?: task?.title ?: "",
                            color = colors.foreground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.testTag("task-title"),
                        )
                        conversation?.let { PhaseLabel(it.phase) }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { model.pop() }, modifier = Modifier.testTag("task-back")) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = colors.foreground)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        bottomBar = {
            Column(Modifier.navigationBarsPadding().imePadding()) {
                if (pendingAttachments.isNotEmpty()) {
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                        ImageStrip(pendingAttachments) { uri -> pendingAttachments = pendingAttachments - uri }
                    }
                }
                if (conversation != null) ModelHeader(model)
                Composer(
                    value = draft,
                    onValueChange = { draft = it },
                    onSend = {
                        val images = pendingAttachments
                        sending = true
                        stick.value = true
                        // The draft and images are cleared only once the computer took them.
                        val done: (Boolean) -> Unit = { ok ->
                            sending = false
                            if (ok) {
                                draft = ""
                                pendingAttachments = emptyList()
                            }
                        }
                        if (images.isEmpty()) model.send(draft.trim(), done)
                        else model.sendWithImages(draft.trim(), images, done)
                    },
                    onStop = { model.stop() },
                    canStop = conversation?.canStop == true,
                    enabled = conversation != null,
                    canSend = conversation != null && !sending && (draft.isNotBlank() || pendingAttachments.isNotEmpty()),
                    onAttach = {
                        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    },
                )
            }
        },
    ) { padding ->
        if (conversation == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                ZSpinner(20.dp)
            }
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .testTag("task-turns"),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (conversation.hasOlder) {
                item(key = "load-older") {
                    LoadOlderButton(scope, listState, conversation, model, loadingOlder, colors)(this)
                }
            }
            // Keyed by turnId, so each turn keeps its state when older turns are prepended.
            items(conversation.turns.size, key = { conversation.turns[it].turnId }) { index ->
                with(TaskScreenTurnItem(conversation.turns, model)) { invoke(index) }
            }
            items(conversation.pending, key = { "pending-${it.interactionId}" }) { interaction ->
                Box(Modifier.fillMaxWidth().zCard().testTag("pending-${interaction.interactionId}")) {
                    InteractionBody(interaction) { optionId, text ->
                        model.resolve(interaction.interactionId, optionId, text)
                    }
                }
            }
            conversation.lastError?.let { err ->
                item(key = "error") {
                    Text(err, color = colors.danger, fontSize = 13.sp)
                }
            }
        }
    }
}
