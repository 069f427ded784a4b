/*
 * Draws one 64 dp rounded tile for the image at a given index, with a small round close button in
 * the top-end corner that reports that image's uri to onRemove. The bitmap is held in state keyed
 * on the uri and filled by a coroutine, so the tile shows only the sunken background until loading
 * finishes. Removal itself is left to the caller, which owns the images list.
 */
package ai.sydavia.zenwork.mobile

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/** Image strip item showing a thumbnail with a remove control. */
@Composable
internal fun LazyItemScope.ImageStripItem(
    images: List<Uri>,
    index: Int,
    context: Context,
    colors: ZColors,
    onRemove: (Uri) -> Unit,
) {
    // index must lie within images; an out-of-range index throws here.
    val uri = images[index]
    // Keying remember on uri resets thumb to null when this slot gets a different image, so the
    // previous image's bitmap is not drawn.
    var thumb by remember(uri) { mutableStateOf<ImageBitmap?>(null) }
    // Load the thumbnail off the composition whenever the uri changes
    LaunchedEffect(uri) {
        // If uri changes mid-load, LaunchedEffect cancels this coroutine and starts one for the
        // new uri.
        thumb = Images.thumbnail(context, uri)
    }
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colors.sunken)
    ) {
        // While thumb is null nothing is drawn over the background.
        thumb?.let {
            Image(bitmap = it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        // Placed after the image so it draws on top; the half-transparent black circle keeps the
        // white icon visible over any thumbnail, and the click passes the captured uri rather than
        // the index.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(3.dp)
                .size(20.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.55f))
                .clickable { onRemove(uri) },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Default.Close,
                contentDescription = "\u79fb\u9664\u56fe\u7247",
                modifier = Modifier.size(14.dp),
                tint = Color.White
            )
        }
    }
}
