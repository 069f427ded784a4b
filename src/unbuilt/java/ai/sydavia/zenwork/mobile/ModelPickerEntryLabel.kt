package ai.sydavia.zenwork.mobile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Shows one entry on a single line, cutting off overflowing text with an ellipsis.
 */
private class ModelPickerEntryLabel(private val entry: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            entry,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
