/*
 * Draws a centred two-line note: a semibold title over a smaller, lighter detail. It is inset 32dp
 * at the sides and 40dp at the top and bottom, with 6dp between the lines, and it lays out only
 * the two strings it is given.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 列表为空时的说明：一行标题，下面一句怎么办。 */
@Composable
internal fun EmptyNote(title: String, detail: String) {
    val c = Z.colors
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // TextAlign.Center keeps each wrapped line centred, not only the text block within the
        // column.
        Text(title, color = c.foreground2, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Text(detail, color = c.foreground3, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}
