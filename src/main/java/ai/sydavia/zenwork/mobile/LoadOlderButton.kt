/*
 * Renders the list row that fetches earlier messages of a conversation. A tap sets the shared
 * loadingOlder flag, then launches loadOlderMessages on the main dispatcher in the caller's scope.
 * That function clears the flag and scrolls the list so the item that was on screen stays in view.
 * While the flag is true the row ignores taps and shows a spinner instead of the arrow icon.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uniffi.zenwork_mobile_core.ConversationView

internal class LoadOlderButton(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val conversation: ConversationView,
    private val model: AppViewModel,
    private val loadingOlder: MutableState<Boolean>,
    private val colors: ZColors,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // The lambda is remembered with scope, listState, conversation and model as keys, so
        // recompositions reuse one instance until one of those changes.
        val onClick: () -> Unit =
            remember(scope, listState, conversation, model) {
                {
                    // Set before the launch so the next recomposition disables the click and shows
                    // the spinner at once; loadOlderMessages sets it back to false after
                    // model.loadOlder returns.
                    loadingOlder.value = true
                    // On the main thread, where the list state may be scrolled after the load.
                    scope.launch(Dispatchers.Main) { loadOlderMessages(listState, conversation, model, loadingOlder) }
                }
            }
        // clickable comes before padding, so the 6dp vertical padding lies inside the tap area.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !loadingOlder.value, onClick = onClick)
                    .padding(vertical = 6.dp)
                    .testTag("load-older"),
        ) {
            // Reading the flag here makes the row recompose when a load starts and ends.
            if (loadingOlder.value) {
                ZSpinner()
            } else {
                Icon(
                    Icons.Default.ArrowUpward,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colors.brand,
                )
            }
            Spacer(Modifier.width(6.dp))
            Text("加载更早的内容", color = colors.brand, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
    }
}
