package ai.sydavia.zenwork.mobile

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The monospace face of paths, counts and code. */
val ZMono: FontFamily = FontFamily.Monospace

/** Text sizes that the file-changes screen names, from its title down to the chips' counts. */
object ZTypography {
    val smallMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val small = TextStyle(fontSize = 13.sp)
    val caption = TextStyle(fontSize = 12.sp)
    val micro = TextStyle(fontSize = 11.sp)
}
