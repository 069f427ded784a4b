package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import uniffi.zenwork_mobile_core.TurnView

/**
 * Conversation LazyColumn item builder for [TaskScreen]'s `items(turns)`: renders
 * each turn with [TurnSection]. The action is remembered per model and turn, so
 * [TurnSection] does not receive a fresh lambda on every recomposition.
 */
internal class TaskScreenTurnItem(
    private val items: List<TurnView>,
    private val model: AppViewModel,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must come from this same items list; if the item count exceeds items.size, this
        // throws.
        val turn = items[index]
        // Keyed on model and turn, so a changed turn gets a new FileChangesClick while an unchanged one
        // reuses the stored instance.
        val onAction: () -> Unit =
            remember(model, turn) { FileChangesClick(model, turn) }
        TurnSection(turn, onAction)
    }
}
