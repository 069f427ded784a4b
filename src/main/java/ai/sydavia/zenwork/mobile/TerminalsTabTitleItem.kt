/*
 * Fixed section title item for the terminals tab.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.TerminalsTabTitleItem(colors: ZColors) {
    // Only the color comes from colors, so the title follows the theme; the padding is 20dp start,
    // 14dp top and 8dp bottom, with 17sp SemiBold text.
    Text(
        "电脑上的终端",
        Modifier.padding(start = 20.dp, top = 14.dp, bottom = 8.dp),
        color = colors.foreground,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
