package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import uniffi.zenwork_mobile_core.TaskSummary

/** Header row of a task group, showing its [title] and the size of [group]. */
internal class GroupHeaderItem(
    private val title: String,
    private val group: List<TaskSummary>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Count is read from group.size on each composition, so it follows the list given to this
        // instance.
        SectionHeader(title = title, count = group.size)
    }
}
