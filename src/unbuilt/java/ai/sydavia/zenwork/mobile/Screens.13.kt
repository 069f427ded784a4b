/*
 * Renders the task tab: it collects tasks, workspaces, connection, attention and hosts from the
 * view model and builds one lazy column with a status header, the attention section, a search box,
 * project chips, a title row and the task cards. The rows shown are tasks that pass both the
 * selected project chip and a case-insensitive search. Overlays hang off local state: the FAB sets
 * newTask to open NewTaskSheet, and a card's delete sets deleting to open a confirm dialog that
 * calls model.delete. Only the arrangement is kept across recreation by rememberSaveable; filter,
 * search and the dialog flags use remember and reset.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.TaskSummary

@Composable
private fun TasksTab(model: AppViewModel) {
    val colors = Z.colors
    val tasks by model.tasks.collectAsStateWithLifecycle()
    val workspaces by model.workspaces.collectAsStateWithLifecycle()
    val connection by model.connection.collectAsStateWithLifecycle()
    val attention by model.attention.collectAsStateWithLifecycle()
    var newTask by remember { mutableStateOf(false) }
    // Holds an exact projectName, or null for all projects; set only by the chip row below.
    var filter by remember { mutableStateOf<String?>(null) }
    var search by remember { mutableStateOf("") }
    // The task awaiting delete confirmation; non-null shows the AlertDialog at the end of this
    // function.
    var deleting by remember { mutableStateOf<TaskSummary?>(null) }
    val hosts by model.hosts.collectAsStateWithLifecycle()
    val canGroupByHost = hosts.size > 1
    // If the host count drops to one while HOST is selected, the check below writes STATUS during
    // composition. For example, a saved HOST with hosts.size 1 becomes STATUS, and the toggle is
    // hidden, so the user cannot pick it again.
    var arrange by rememberSaveable { mutableStateOf(Arrange.STATUS) }
    if (!canGroupByHost && arrange == Arrange.HOST) arrange = Arrange.STATUS

    // A task must pass both tests. For example, with filter "api" and search "fix", a task in
    // project api titled "Fix login" stays. Because the search also matches projectName, typing
    // the selected project's name keeps every filtered task.
    val rows = tasks.filter { task ->
        (filter == null || task.projectName == filter) &&
            (search.isEmpty() ||
                task.title.contains(search, ignoreCase = true) ||
                task.projectName.contains(search, ignoreCase = true))
    }
    // 每个仓库的任务数，按全部任务统计，不受筛选影响
    val projectCounts = tasks.groupingBy { it.projectName }.eachCount()

    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
        ) {
            // 标题 + 连接状态
            item {
                SafeTop(horizontal = 0.dp) {
                    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The first true branch wins, so an auth error shows even when
                            // connected is also true; only the connected branch gets the green
                            // dot.
                            val (dot, label) = when {
                                connection.authError -> colors.linkOff to "鉴权失败 · 请重新配对"
                                connection.connected -> colors.accentGreen to "电脑在线"
                                connection.paired -> colors.linkOff to "电脑离线"
                                else -> colors.linkOff to "未配对"
                            }
                            // Prefers the attention snapshot's busyCount and falls back to
                            // counting all tasks, not the filtered rows, whose effectiveStatus
                            // equals STATUS_RUNNING. A count of 0 leaves the suffix empty.
                            val busy = attention?.busyCount ?: tasks.count { it.effectiveStatus() == STATUS_RUNNING }
                            val suffix = buildString {
                                if (busy > 0) append(" · $busy 个运行中")
                            }
                            Text(
                                "● $label$suffix",
                                color = dot,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }

            item {
                SafeTop {
                    // attention may be null here; the section receives it as is.
                    AttentionNeededSection(model = model, attention = attention)
                }
            }

            // 搜索框
            item {
                SafeTop {
                    Surface(
                        color = colors.bg2,
                        tonalElevation = 1.dp,
                        shadowElevation = 4.dp,
                        shape = CircleShape,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { contentDescription = "任务搜索框" }
                            .testTag("task-search"),
                    ) {
                        // The field has no built-in decoration, so decorationBox supplies the
                        // icon, the placeholder and the clear control around inner(). The
                        // placeholder is drawn in the same Box beneath the text only while search
                        // is empty.
                        BasicTextField(
                            value = search,
                            onValueChange = { search = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = MaterialTheme.typography.bodyMedium.copy(color = colors.inkBright),
                            decorationBox = { inner ->
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                                ) {
                                    Icon(Icons.Default.Search, contentDescription = "搜索", tint = colors.inkHint)
                                    Box(Modifier.weight(1f).padding(start = 8.dp)) {
                                        if (search.isEmpty()) Text("搜任务或仓库", color = colors.inkHint, fontSize = 13.sp)
                                        inner()
                                    }
                                    // The clear control appears only with text present and resets
                                    // search to "", which also brings back the placeholder.
                                    if (search.isNotEmpty()) Text("✕", color = colors.inkDim, modifier = Modifier.clickable { search = "" }.padding(6.dp))
                                }
                            },
                        )
                    }
                }
            }

            // 按仓库筛选，再点一次取消
            if (projectCounts.isNotEmpty()) {
                // projectCounts is empty exactly when tasks is empty, so the chip row is hidden
                // only when there are no tasks at all.
                item {
                    SafeTop {
                        Row(
                            Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // The "all" chip shows the total task count and clears the filter; it
                            // is highlighted while filter is null.
                            Text(
                                "全部 ${tasks.size}",
                                color = if (filter == null) colors.primary else colors.inkDim,
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier.clickable { filter = null }.padding(horizontal = 8.dp, vertical = 4.dp),
                            )
                            // Chips follow the order in which projects first appear in tasks.
                            // Tapping the selected chip sets filter back to null; tapping another
                            // chip switches the filter to that project.
                            projectCounts.forEach { (project, count) ->
                                Text(
                                    "$project $count",
                                    color = if (filter == project) colors.primary else colors.inkDim,
                                    style = MaterialTheme.typography.labelMedium,
                                    modifier = Modifier
                                        .clickable { filter = if (filter == project) null else project }
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                )
                            }
                        }
                    }
                }
            }

            item {
                SafeTop {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "任务",
                            style = MaterialTheme.typography.titleSmall,
                            color = colors.inkBright,
                        )
                        Spacer(Modifier.width(8.dp))
                        // Shows the total task count, not the number of rows left after filtering.
                        Text(
                            "共 ${tasks.size} 个",
                            color = colors.inkFaint,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // 只有多台电脑时才能按电脑分组
                        if (canGroupByHost) {
                            Spacer(Modifier.weight(1f))
                            Text(
                                if (arrange == Arrange.HOST) "按电脑" else "按状态",
                                color = colors.primary,
                                style = MaterialTheme.typography.labelSmall,
                                modifier = Modifier.clickable {
                                    // Flips between the two arrangements; the value is passed to
                                    // every TaskCardPair.
                                    arrange = if (arrange == Arrange.HOST) Arrange.STATUS else Arrange.HOST
                                },
                            )
                        }
                    }
                }
            }

            // Empty rows cover two cases: there are no tasks at all, or the filter and search
            // exclude them all. taskSurfaceState tells these apart through hasTasks. Only the
            // search text counts as a query; a project filter alone does not set hasQuery.
            if (rows.isEmpty()) {
                item {
                    SafeTop {
                        val visualState = taskSurfaceState(
                            hasTasks = tasks.isNotEmpty(),
                            hasQuery = search.isNotEmpty(),
                            classicWaiting = ZenSub.CLASSIC && !connection.paired,
                        )
                        // Both actions come from the computed state itself, and onClearSearch
                        // resets only the search, not the project filter.
                        TaskSurface(
                            state = visualState,
                            primaryAction = visualState.primaryAction(model),
                            secondaryAction = visualState.secondaryAction(model),
                            onClearSearch = { search = "" },
                        )
                    }
                }
            } else {
                // Each chunk from chunkTasks becomes one lazy item holding a TaskCardPair.
                // onDelete only records the target, so no delete happens before the dialog is
                // confirmed.
                chunkTasks(rows).forEach { cards ->
                    item {
                        SafeTop {
                            TaskCardPair(cards, arrange = arrange, attention = attention, onOpen = { model.openTask(it) }, onDelete = { deleting = it },)
                        }
                    }
                }
            }
        }

        // 右下 FAB：新建任务；没有工作区时置灰且不可点。
        val canCreate = workspaces.isNotEmpty()
        // Drawn over the list at bottom end. With no workspaces, clickable(canCreate) disables
        // taps and the background drops to 45% alpha of primary.
        Box(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 18.dp, bottom = 18.dp)
                .size(56.dp)
                .clip(CircleShape)
                .background(if (workspaces.isEmpty()) colors.primary.copy(alpha = 0.45f) else colors.primary)
                .clickable(canCreate) { newTask = true }
                .testTag("new-task-button"),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Default.Add, contentDescription = "新建任务", modifier = Modifier.size(26.dp), tint = colors.onPrimary,)
        }
    }

    // onCreate closes the sheet before opening the new task's address, so the sheet is not shown
    // again on the next composition.
    if (newTask) {
        NewTaskSheet(
            model = model,
            onDismiss = { newTask = false },
            onCreate = { address ->
                newTask = false
                model.openTask(address)
            },
        )
    }

    // 删除确认
    deleting?.let { target ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    model.delete(target.address)
                }) { Text("删除", color = colors.primary) }
            },
            dismissButton = {
                TextButton(onClick = { deleting = null }) { Text("取消") }
            },
            title = { Text("删除任务？") },
            text = { Text("「${target.title}」会从电脑和手机上一起删除，不能恢复。") },
        )
    }
}
