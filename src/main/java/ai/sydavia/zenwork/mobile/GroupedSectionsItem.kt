/*
 * Renders one lazy-list item that holds the rest tasks. TaskList draws the rows, and a delete
 * request from any row is stored in the deleting state that the caller passes in.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import uniffi.zenwork_mobile_core.TaskSummary

/** Remaining tasks list; a small spacer separates it from a non-empty [needs]
 *  group above. */
internal class GroupedSectionsItem(
    private val needs: List<TaskSummary>,
    private val model: AppViewModel,
    private val rest: List<TaskSummary>,
    private val hostName: (TaskSummary) -> String,
    private val deleting: MutableState<TaskSummary?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column {
            // The spacer depends only on needs being non-empty, so an empty rest list still gets
            // the spacer when needs has tasks.
            if (needs.isNotEmpty()) {
                Spacer(modifier = Modifier.height(6.dp))
            }
            TaskList(
                model,
                rest,
                hostName,
                onRequestDelete = remember { { task: TaskSummary -> deleting.value = task } },
            )
        }
    }
}
