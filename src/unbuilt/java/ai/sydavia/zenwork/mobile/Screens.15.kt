package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uniffi.zenwork_mobile_core.TaskBucket
import uniffi.zenwork_mobile_core.TaskSummary

@Composable
private fun TaskList(
  model: AppViewModel,
  tasks: List<TaskSummary>,
  subtitle: (TaskSummary) -> String,
  onDelete: (TaskSummary) -> Unit
) {
  Column(
    Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .zCard(padding = 0.dp)
  ) {
    // Each row is keyed by task address, so its remembered menu state follows the task rather than
    // its position; without it, removing or reordering tasks would leave an open menu on a
    // different row.
    tasks.forEachIndexed { index, task ->
      key(task.address) {
        // Dividers go only between rows, so the first row has none above it; an empty list gives
        // an empty card.
        if (index > 0) {
          HorizontalDivider(
            Modifier.padding(start = 14.dp),
            thickness = 0.5.dp,
            color = Z.colors.line
          )
        }
        // Running is derived from the bucket, so it also decides whether the row's menu offers
        // Delete.
        MenuTaskRow(
          model,
          task,
          task.bucket == TaskBucket.RUNNING,
          subtitle(task),
          { onDelete(task) }
        )
      }
    }
  }
}

@Composable
private fun MenuTaskRow(
  model: AppViewModel,
  task: TaskSummary,
  running: Boolean,
  subtitle: String,
  onDelete: () -> Unit
) {
  val colors = Z.colors
  var menu by remember { mutableStateOf(false) }
  Box(
    Modifier
      .fillMaxWidth()
      .background(colors.card)
  ) {
    TaskRow(
      task,
      running,
      subtitle,
      { model.push(Screen.Task(task.address)) },
      { menu = true }
    )
    // Row actions: archive always, delete only while the task is not running.
    DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
      // The menu closes before the action runs, so it does not stay expanded after archiving.
      DropdownMenuItem(
        text = { Text("Archive") },
        onClick = {
          menu = false
          model.archive(task)
        },
        leadingIcon = { Icon(Icons.Outlined.Archive, contentDescription = null) }
      )
      if (!running) {
        DropdownMenuItem(
          text = { Text("Delete", color = colors.danger) },
          onClick = {
            menu = false
            onDelete()
          },
          leadingIcon = { Icon(Icons.Outlined.Delete, contentDescription = null, tint = colors.danger) }
        )
      }
    }
  }
}
