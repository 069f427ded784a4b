/*
 * Renders a horizontally scrolling row of chips, one per attached image Uri, each with a readable
 * name and a close icon. The caller owns the list: tapping the icon only hands that Uri to
 * onRemove, and the strip changes once the caller supplies a new list. Test tags mark the row and
 * every remove icon.
 */
package ai.sydavia.zenwork.mobile

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Horizontal strip of attached images; each entry can be removed through [onRemove].
 */
@Composable
fun ImageStrip(images: List<Uri>, onRemove: (Uri) -> Unit) {
    val colors = Z.colors
    // Read here because the remember lambda below is not composable and cannot read LocalContext
    // itself.
    val context = LocalContext.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.testTag("image-strip")) {
        // Items are identified by position, so with [a, b, c], removing a makes slot 0 show b.
        items(images.size) { index ->
            val uri = images[index]
            // Keyed on the Uri, so displayName reruns only when the Uri in this slot changes, as
            // in the shift above, not on every recomposition.
            val name = remember(uri) { displayName(context, uri) }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.surface)
                    .border(1.dp, colors.hairline, RoundedCornerShape(14.dp))
                    .padding(start = Z.space.medium, end = Z.space.small, top = Z.space.tiny, bottom = Z.space.tiny),
            ) {
                // One line capped at 160dp keeps a long name from widening the chip.
                Text(
                    text = name,
                    color = colors.textSecondary,
                    maxLines = 1,
                    modifier = Modifier.widthIn(max = 160.dp),
                )
                // Padding comes before clickable, so the gap beside the name is not tappable.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.image_strip_remove),
                    tint = colors.textTertiary,
                    modifier = Modifier
                        .padding(start = Z.space.tiny)
                        .testTag("image-strip-remove")
                        .clickable { onRemove(uri) },
                )
            }
        }
    }
}
