package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card-style row that shows the selected model name and, when there are entries,
// opens a dropdown menu of them.
@Composable
private fun ModelPicker(selected: String, entries: List<String>, onPick: (Int) -> Unit) {
    val c = Z.colors
    var open by remember { mutableStateOf(false) }
    Box {
        // Clicks are disabled with no entries, so the menu never opens empty.
        Row(
            modifier = zCard(Modifier.fillMaxWidth(), shape = Radius.block, padding = 12.dp)
                .clickable(enabled = entries.isNotEmpty()) { open = true }
                .testTag("model-picker"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Default.AutoAwesome, null, tint = c.foreground2, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the name only the width left after the icons, so a long name is cut
            // with an ellipsis on one line and the chevron stays visible.
            Text(selected, color = c.foreground, fontSize = 15.sp, modifier = Modifier.weight(1f), maxLines = 1, softWrap = false, overflow = TextOverflow.Ellipsis)
            if (entries.isNotEmpty()) Icon(Icons.Default.ExpandMore, null, tint = c.foreground3)
        }
        // Placed inside the Box so the menu anchors to the card.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // onPick receives the position in entries, not the name, and the menu is closed before
            // the callback runs.
            entries.forEachIndexed { i, name ->
                DropdownMenuItem(text = { Text(name) }, onClick = { open = false; onPick(i) })
            }
        }
    }
}
