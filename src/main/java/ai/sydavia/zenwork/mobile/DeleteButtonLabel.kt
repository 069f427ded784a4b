/*
 * Draws the fixed delete label text in the danger color taken from the given ZColors, for
 * row-shaped content.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DeleteButtonLabel(
    private val colors: ZColors,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text("删除", color = colors.danger)
    }
}
