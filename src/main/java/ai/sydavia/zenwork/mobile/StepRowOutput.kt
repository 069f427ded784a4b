/*
 * Shows a step's output with ANSI escapes stripped, in monospaced text inside a code-coloured box
 * no taller than 220dp. The box scrolls both vertically and horizontally, so long or wide output
 * stays within it.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class StepRowOutput(
    private val output: String,
    private val colors: ZColors,
) {
    @Composable
    operator fun invoke() {
        // Modifier order matters here: clip comes before background so the fill keeps the rounded
        // corners, and padding comes after the scrolls so the 10dp inset scrolls with the content.
        Text(
            stripAnsi(output),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 220.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.code)
                .verticalScroll(rememberScrollState())
                .horizontalScroll(rememberScrollState())
                .padding(10.dp),
            color = colors.foreground2,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
        )
    }
}
