/*
 * Shows the running tasks as one lazy-list item through TaskList, in the same way RecentListItem
 * handles the recent tasks.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import uniffi.zenwork_mobile_core.TaskSummary

/** Running TaskRow list; delegates to [TaskList]. A delete request stores the
 *  task in [deleting]. */
internal class RunningListItem(
    private val model: AppViewModel,
    private val running: List<TaskSummary>,
    private val hostName: (TaskSummary) -> String,
    private val deleting: MutableState<TaskSummary?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TaskList(
            model,
            running,
            hostName,
            onRequestDelete = remember { { task: TaskSummary -> deleting.value = task } },
        )
    }
}
