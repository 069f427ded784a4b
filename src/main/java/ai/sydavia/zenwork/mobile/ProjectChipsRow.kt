/*
 * Lays out a horizontally scrolling row of filter chips: a leading chip built from tasks, then one
 * chip per project key in byProject, all sharing selectedProjectState.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import uniffi.zenwork_mobile_core.TaskSummary

@Composable
internal fun LazyItemScope.ProjectChipsRow(
    tasks: State<List<TaskSummary>>,
    byProject: Map<String, Int>,
    selectedProjectState: MutableState<String?>,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { TasksTabAllChipItem(tasks, selectedProjectState) }
        // Keys are copied to a list so ProjectChipItem can find projects by index; chip order
        // follows the map's iteration order.
        val projectList = byProject.keys.toList()
        items(projectList.size) { projectChipIndex -> ProjectChipItem(projectChipIndex, projectList, byProject, selectedProjectState) }
    }
}
