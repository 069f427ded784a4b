/*
 * Renders one attention card for the summary at a given index. Its pending interaction is looked
 * up by task address, and a tap pushes that task's screen.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import uniffi.zenwork_mobile_core.PendingInteractionView
import uniffi.zenwork_mobile_core.TaskAddress
import uniffi.zenwork_mobile_core.TaskSummary

internal class TaskAttentionItem(
    private val summaries: List<TaskSummary>,
    private val model: AppViewModel,
    private val hostName: (TaskSummary) -> String,
    private val attentionState: State<Map<TaskAddress, PendingInteractionView>>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within summaries or this throws; a missing map entry passes null to the
        // card.
        val t = summaries[index]
        AttentionCard(
            model,
            t,
            attentionState.value[t.address],
            hostName(t),
        ) { model.push(Screen.Task(t.address)) }
    }
}
