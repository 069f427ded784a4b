/*
 * Draws one row of a lazy tasks list: the item at index is taken as a TaskSummary, its pending
 * interaction is looked up by address, and both go into an AttentionCard with an open action.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import uniffi.zenwork_mobile_core.PendingInteractionView
import uniffi.zenwork_mobile_core.TaskAddress
import uniffi.zenwork_mobile_core.TaskSummary

internal class TasksTabItemContentLambda(
    private val items: List<Any?>,
    private val model: AppViewModel,
    private val hostName: (TaskSummary) -> String,
    private val attentionDelegate: State<Map<TaskAddress, PendingInteractionView>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Any item that is not a TaskSummary throws ClassCastException.
        val task = items[index] as TaskSummary
        // Null when the task has nothing pending.
        val interaction = attentionDelegate.value[task.address]
        // Rebuilt only when the model or the task changes.
        val onAction = remember(model, task) { OpenTaskAction(model, task) }
        AttentionCard(model, task, interaction, hostName(task),
            onOpen = onAction,
        )
    }
}
