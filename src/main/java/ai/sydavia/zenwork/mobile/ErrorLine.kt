/*
 * Renders one error message as a full-width lazy-list row, in the theme's danger color at 13sp,
 * with the zCard modifier at Radius.block and 12dp.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ErrorLine(
    private val colors: ZColors,
    private val error: String,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Text(
            error,
            color = colors.danger,
            fontSize = 13.sp,
            modifier = Modifier.fillMaxWidth().zCard(Radius.block, 12.dp),
        )
    }
}
