package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.TextFile

/**
 * Text body — one Text node over the WHOLE file. Scrolls BOTH ways — the horizontal scroll gives
 * unbounded width, so code lines don't wrap.
 */
@Composable
internal fun FileTextContent(file: TextFile, colors: ZColors) {
    // Each scroll gets its own remembered state, so both positions survive recomposition. Padding
    // comes after the scroll modifiers, so it belongs to the scrolled content and moves with the
    // text.
    Text(
        text = file.content,
        fontFamily = FontFamily.Monospace,
        fontSize = 12.sp,
        lineHeight = 17.sp,
        color = colors.foreground,
        modifier =
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .horizontalScroll(rememberScrollState())
                .padding(12.dp)
                .testTag("file-text"),
    )
}
