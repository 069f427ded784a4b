package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.TaskAddress

/**
 * The new-task sheet: project · where · who · which model, then a single Start button.
 * The host is recommended by the core from each host's live connection and load; the
 * user may pick another one.
 */
@Composable
private fun NewTaskSheet(
    model: AppViewModel,
    onDismiss: () -> Unit,
    onCreated: (TaskAddress) -> Unit,
) {
    val colors = Z.colors
    val workspaces by model.workspaces.collectAsStateWithLifecycle()
    val hosts by model.hosts.collectAsStateWithLifecycle()

    // Workspaces grouped by project, whichever machine has the checkout.
    val projects = workspaces.groupBy { uniffi.zenwork_mobile_core.projectGroupKey(it.workspace.name) }
    var project by remember {
        // Picks the first project with at least one online checkout, else the first project, else
        // null when there are no workspaces. This runs once, so later workspace updates never move
        // the selection.
        mutableStateOf(projects.entries.firstOrNull { (_, ws) -> ws.any { it.workspace.online } }?.key ?: projects.keys.firstOrNull())
    }
    // Candidates: this project's checkouts across hosts.
    val candidates = projects[project].orEmpty()
    // The user's explicit host pick; null until they tap one, so the recommendation can move with
    // the project.
    var pickedHost by remember(project) { mutableStateOf<String?>(null) }
    // The core recommends from live signals: connection state and running / needs-attention task counts.
    val hostLoads = candidates.map { ws ->
        val live = hosts.firstOrNull { it.info.id == ws.host.id }
        // A host absent from the live list counts as offline with zero running and zero
        // needs-attention tasks. Online needs both a CONNECTED host connection and an online
        // workspace.
        uniffi.zenwork_mobile_core.HostLoad(
            host = ws.host.id,
            online = live?.connection?.status ==
                uniffi.zenwork_mobile_core.ConnectionStatus.CONNECTED && ws.workspace.online,
            running = live?.tasks?.count { it.bucket == uniffi.zenwork_mobile_core.TaskBucket.RUNNING }?.toUInt() ?: 0u,
            needsAttention = live?.tasks?.count { it.bucket == uniffi.zenwork_mobile_core.TaskBucket.NEEDS_ATTENTION }?.toUInt() ?: 0u,
            lastSeen = null,
        )
    }
    val recommended = uniffi.zenwork_mobile_core.recommendHost(hostLoads)
    // An explicit pick wins over the recommendation. If neither matches a candidate, the first
    // candidate is used, so ws is null only when the project has no checkouts.
    val ws = candidates.firstOrNull { it.host.id == (pickedHost ?: recommended) }
        ?: candidates.firstOrNull()
    // Remembered without a key, so the typed text survives project and host changes.
    var text by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }

    // Options for the chosen place: the heads it can run and its model routes, fetched from the host.
    var opts by remember { mutableStateOf<uniffi.zenwork_mobile_core.NewTaskOptions?>(null) }
    // Only "zenwork" and "claude" are used. The effect resets this to "zenwork" when the host
    // lacks an available claude head.
    var head by remember { mutableStateOf("zenwork") }          // "zenwork" | "claude"
    // null = the desktop's preferred default.
    var pickedModel by remember { mutableStateOf<uniffi.zenwork_mobile_core.ModelOption?>(null) }
    // "default" is a sentinel. On submit it becomes a null claudeModel, so no model is pinned.
    var pickedClaudeModel by remember { mutableStateOf("default") }
    // Fresh options per place: fetched whenever the chosen host or workspace changes.
    LaunchedEffect(ws?.host?.id, ws?.workspace) {
        if (ws == null) return@LaunchedEffect
        // Clearing first means the previous place's heads and models are not shown while the new
        // fetch is in flight. It also hides the head section until the fetch returns.
        opts = null
        opts = model.newTaskOptions(ws.host.id, ws.workspace)
        // A head the host can't serve must fall back, never sit selected-but-unlaunchable.
        if (opts?.heads.orEmpty().none { it.head == head && it.available }) head = "zenwork"
        // A model pick is only kept if this place's model list still has it.
        pickedModel?.let { p ->
            if (opts?.models.orEmpty().none { it.providerId == p.providerId && it.modelId == p.modelId }) {
                pickedModel = null
            }
        }
    }
    // A local snapshot of the delegated state, so the null checks below and claudeOpts all read
    // the same options value.
    val openOptions = opts
    val claudeOpts = openOptions?.heads?.firstOrNull { it.head == "claude" }

    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.background) {
        Column(
            Modifier.padding(16.dp).navigationBarsPadding().imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("新建任务", fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground)

            Text("要做什么", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
            OutlinedTextField(
                value = text, onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().testTag("new-task-text"),
                placeholder = { Text("") },
                minLines = 3,
            )

            // Project list, one row per project.
            Text("在哪个项目", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
            Column(Modifier.fillMaxWidth().zCard(padding = 0.dp), Arrangement.Top, Alignment.Start) {
                projects.entries.forEachIndexed { i, (name, group) ->
                    if (i > 0)
                        androidx.compose.material3.HorizontalDivider(
                            modifier = Modifier.padding(start = 48.dp),
                            thickness = 0.5.dp, color = colors.line,
                        )
                    // Changing the project resets pickedHost, because that state is remembered
                    // with the project as its key.
                    ProjectRow(group, selected = project == name, onClick = { project = name })
                }
            }

            // Where — only when there is more than one host to choose from.
            if (candidates.size > 1) {
                Text("在哪台电脑", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
                androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(candidates, key = { it.host.id }) { c ->
                        HeadChoice(
                            title = c.host.id, subtitle = "",
                            selected = c.host.id == ws?.host?.id,
                            enabled = true,
                            modifier = Modifier.testTag("host-${c.host.id}"),
                            onClick = { pickedHost = c.host.id },
                        )
                    }
                }
            }

            // Who — the head. Shown only once the options list a claude head.
            if (claudeOpts != null) {
                Text("谁来执行", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
                // Side by side, so both choices are visible up front.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    HeadChoice(
                        title = "Zenwork", subtitle = "内置 Agent", selected = head == "zenwork",
                        enabled = true,
                        modifier = Modifier.weight(1f).testTag("head-zenwork"),
                        onClick = { head = "zenwork" },
                    )
                    HeadChoice(
                        title = "Claude Code",
                        subtitle = if (claudeOpts.available) "电脑上的 claude 命令行" else "电脑上没装 claude",
                        selected = head == "claude",
                        enabled = claudeOpts.available,
                        modifier = Modifier.weight(1f).testTag("head-claude"),
                        onClick = { head = "claude" },
                    )
                }
            }

            // Which model — each head's own list: claude's models, or the host's model routes.
            Text("用哪个模型", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
            if (head == "claude" && claudeOpts != null) {
                val desc = claudeOpts.models.firstOrNull { it.id == pickedClaudeModel }?.description
                ModelPicker(
                    label = pickedClaudeModel + desc?.let { "  ·  $it" }.orEmpty(),
                    options = claudeOpts.models.map { it.id + (it.description?.let { d -> "  ·  $d" }.orEmpty()) },
                    onPick = { i -> pickedClaudeModel = claudeOpts.models[i].id },
                )
            } else {
                val providerModels = opts?.models.orEmpty()
                // Without a pick, the label names the host's own preferred default.
                val preferred = providerModels.firstOrNull {
                    it.providerId == opts?.preferredProviderId && it.modelId == opts?.preferredModelId
                }
                // Label order: the explicit pick, then the host's preferred default marked as
                // such, then a generic default label when the preferred pair is not in the list.
                val label = pickedModel?.name ?: preferred?.let { "${it.name}（电脑默认）" } ?: "电脑默认模型"
                ModelPicker(
                    label = label,
                    options = providerModels.map { "${it.name}  ·  ${it.providerName}" },
                    onPick = { i -> pickedModel = providerModels[i] },
                )
            }

            // Enabled only with a target place, non-blank text and no request in flight. The busy
            // flag blocks a second tap from creating a duplicate task.
            ZButton(
                text = if (busy) "正在创建…" else "开始",
                modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp).testTag("create-task"),
                enabled = ws != null && text.isNotBlank() && !busy,
                onClick = {
                    val target = ws ?: return@ZButton
                    busy = true
                    val config =
                        if (head == "claude") {
                            // This config sets only executor and the claude model pin. Provider
                            // and model picks do not apply to the claude head.
                            uniffi.zenwork_mobile_core.NewTaskConfig(
                                executor = "claude",
                                // "default" sends no model pin.
                                claudeModel = pickedClaudeModel.takeIf { it != "default" },
                            )
                        } else {
                            uniffi.zenwork_mobile_core.NewTaskConfig(
                                providerId = pickedModel?.providerId, modelId = pickedModel?.modelId,
                            )
                        }
                    model.createTask(target.host.id, target.workspace, text, config) { address ->
                        busy = false
                        // busy is cleared on every result. On a null address the sheet stays open
                        // with its inputs intact, so the user can retry.
                        if (address != null) onCreated(address)
                    }
                },
            )
        }
    }
}
