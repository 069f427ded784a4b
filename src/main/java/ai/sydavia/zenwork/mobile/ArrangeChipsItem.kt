/*
 * Renders a horizontally scrolling row of chips, one per offered Arrange entry, as a single
 * lazy-list item. The chip equal to arrangeState's value is shown selected, and each chip's click
 * handler is bound to its own entry and to that same state.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * multi decides whether HOST appears. The caller owns arrangeState; it is read here to mark
 * selection and shared with every click handler.
 */
internal class ArrangeChipsItem(
    private val multi: Boolean,
    private val arrangeState: MutableState<Arrange>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The nested row scrolls sideways inside the outer list item, with 16dp side padding and
        // 8dp gaps between chips.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // HOST is only offered when multi is set
            items(Arrange.entries.filter { multi || it != Arrange.HOST }) { arr ->
                Box(
                    Modifier.testTag("arrange-${arr.name.lowercase()}"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Selection is recomputed from arrangeState.value on each recomposition, so
                    // changing that state moves the highlight.
                    ZChip(
                        arr.title,
                        null,
                        arrangeState.value == arr,
                        ArrangeOptionClick(arr, arrangeState),
                    )
                }
            }
        }
    }
}
