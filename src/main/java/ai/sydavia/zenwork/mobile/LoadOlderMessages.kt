package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import uniffi.zenwork_mobile_core.ConversationView

internal suspend fun loadOlderMessages(
    listState: LazyListState,
    conversation: ConversationView,
    model: AppViewModel,
    loadingOlder: MutableState<Boolean>,
) {
    // Keep the first visible item in place: capture the index and turn count
    // before the load, then shift by the number of turns the load prepended.
    val anchor = listState.firstVisibleItemIndex
    val beforeCount = conversation.turns.size
    model.loadOlder()
    loadingOlder.value = false
    // A null conversation after loading counts as no growth. For example, anchor 3 with 20 turns
    // prepended scrolls to item 23.
    val grownBy = (model.conversation.value?.turns?.size ?: beforeCount) - beforeCount
    if (grownBy > 0) {
        listState.scrollToItem(anchor + grownBy)
    }
}
