package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A selectable card with a title and a one-line subtitle; dimmed when not enabled. */
@Composable
private fun HeadChoice(
    title: String,
    subtitle: String,
    selected: Boolean,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val c = Z.colors
    val shape = RoundedCornerShape(Radius.block)
    // Order matters: clip comes first so the background and click ripple stay inside the rounded
    // shape, and padding comes last so the whole card, padding included, responds to taps.
    Column(
        modifier = modifier
            .clip(shape)
            .background(if (selected) c.accent else c.card)
            .border((if (selected) 1.5 else 0.5).dp, if (selected) c.brand else c.line, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Disabling only mutes the text colours and blocks clicks, so selected styling still shows
        // on a disabled card.
        Text(title, color = if (enabled) c.foreground else c.foreground3, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = if (enabled) c.foreground2 else c.foreground3, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
