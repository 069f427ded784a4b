/*
 * Shows the given string as one line of text, ending it with an ellipsis when it is too wide to
 * fit.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class ModelPickerEntryLabel(private val entry: String) {
    @Composable
    operator fun invoke() {
        Text(
            entry,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
