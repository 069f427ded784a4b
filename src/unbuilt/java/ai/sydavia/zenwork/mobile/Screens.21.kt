package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// One clickable project row: a folder icon, the workspace name, a path or host list,
// an offline label, and a selection mark.
@Composable
private fun ProjectRow(list: List<HostWorkspace>, selected: Boolean, onClick: () -> Unit) {
  val c = Z.colors
  // The list must not be empty, because first() throws on an empty list. The name and the
  // single-host path both come from this first entry.
  val s = list.first()
  Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 11.dp), verticalAlignment = Alignment.CenterVertically) {
    Icon(Icons.Filled.Folder, null, Modifier.size(22.dp), tint = if (selected) c.brand else c.foreground2)
    // weight(1f) takes the leftover width, pushing the offline label and the mark to the row's
    // end.
    Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
      Text(s.workspace.name, color = c.foreground, fontSize = 15.sp, fontWeight = FontWeight.Medium)
      // With several hosts the line lists their names joined by " · ". With one host it shows the
      // workspace path in monospace. StartEllipsis trims the start, so the end of a long path
      // stays visible.
      Text(
        if (list.size > 1) list.joinToString(" · ") { it.host.name } else s.workspace.workspacePath,
        color = c.foreground3, fontSize = 12.sp,
        fontFamily = if (list.size > 1) FontFamily.Default else FontFamily.Monospace, maxLines = 1, overflow = TextOverflow.StartEllipsis,
      )
    }
    // Offline only when no host has this workspace online
    if (list.none { it.workspace.online }) {
      Text("离线", color = c.warning, fontSize = 12.sp, modifier = Modifier.padding(end = 8.dp))
    }
    Icon(if (selected) Icons.Filled.Check else Icons.Filled.ChevronRight, null, tint = if (selected) c.brand else c.foreground3)
  }
}
