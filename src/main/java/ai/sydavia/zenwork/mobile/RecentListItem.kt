/*
 * Shows the recent tasks as one lazy-list item. Each row's delete request is written into the
 * deleting state passed in by the caller.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import uniffi.zenwork_mobile_core.TaskSummary

/** Recent TaskRow list; delegates to [TaskList]. */
internal class RecentListItem(
    private val model: AppViewModel,
    private val recent: List<TaskSummary>,
    private val hostName: (TaskSummary) -> String,
    private val deleting: MutableState<TaskSummary?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TaskList(
            model,
            recent,
            hostName,
            onRequestDelete = remember { { task: TaskSummary -> deleting.value = task } },
        )
    }
}
