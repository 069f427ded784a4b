/*
 * Draws the list item for the unfiltered chip: it counts every task, and clicking it clears the
 * project filter.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import uniffi.zenwork_mobile_core.TaskSummary

@Composable
internal fun LazyItemScope.TasksTabAllChipItem(
    tasks: State<List<TaskSummary>>,
    project: MutableState<String?>,
) {
    // Selected exactly when project is null.
    ZChip("全部", tasks.value.size, project.value == null) { project.value = null }
}
