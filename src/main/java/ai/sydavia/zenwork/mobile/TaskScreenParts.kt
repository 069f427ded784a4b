package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.FileChangeItem
import uniffi.zenwork_mobile_core.HeadModelOption

/**
 * The task screen's input row: add images, the text, stop (while a turn runs) and send.
 * [enabled] covers the text and the image button; [canSend] the send button.
 */
@Composable
fun Composer(
    value: String,
    onValueChange: (String) -> Unit,
    onSend: () -> Unit,
    onStop: () -> Unit,
    canStop: Boolean,
    enabled: Boolean,
    canSend: Boolean,
    onAttach: () -> Unit,
) {
    val c = Z.colors
    Row(
        Modifier.fillMaxWidth().padding(start = 4.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onAttach, enabled = enabled, modifier = Modifier.testTag("composer-attach")) {
            Icon(Icons.Default.Image, contentDescription = "添加图片", tint = c.foreground2)
        }
        OutlinedTextField(
            value, onValueChange,
            Modifier.weight(1f).testTag("composer-input"),
            enabled = enabled,
            placeholder = { Text("继续说点什么…") },
            maxLines = 6,
        )
        if (canStop) {
            IconButton(onClick = onStop, modifier = Modifier.testTag("composer-stop")) {
                Icon(Icons.Default.Stop, contentDescription = "停止", tint = c.danger)
            }
        }
        IconButton(onClick = onSend, enabled = canSend, modifier = Modifier.testTag("composer-send")) {
            Icon(
                Icons.AutoMirrored.Filled.Send,
                contentDescription = "发送",
                tint = if (canSend) c.primary else c.foreground3,
            )
        }
    }
}

/** The open conversation's model and mode pills, above the composer. */
@Composable
fun ModelHeader(model: AppViewModel) {
    val conversation by model.conversation.collectAsStateWithLifecycle()
    // Nothing to show until the computer reports the session's settings.
    val config = conversation?.config ?: return
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ModelMenu(model, config)
        ModeMenu(model, config)
    }
}

/** A head model's name in the Claude model menu. */
@Composable
fun ModelOptionLabel(option: HeadModelOption) {
    Text(option.id, color = Z.colors.foreground)
}

/** A head model's description, and a check when it is the [current] one. */
@Composable
fun ModelOptionDetail(option: HeadModelOption, current: String) {
    val c = Z.colors
    Row(verticalAlignment = Alignment.CenterVertically) {
        option.description?.let { Text(it, color = c.foreground3, fontSize = 12.sp) }
        if (option.id == current) {
            Spacer(Modifier.width(6.dp))
            Icon(Icons.Default.Check, null, modifier = Modifier.size(14.dp), tint = c.primary)
        }
    }
}

/** A changed file's name, its added and removed line counts and, below, its folder. */
@Composable
fun DiffFileHeader(dir: String, colors: ZColors, item: FileChangeItem) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp).testTag("diff-file-header")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.path.substringAfterLast('/'),
                color = colors.foreground,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ZMono,
                maxLines = 1,
                overflow = TextOverflow.MiddleEllipsis,
                modifier = Modifier.weight(1f, fill = false),
            )
            Spacer(Modifier.width(8.dp))
            Text("+${item.additions}", color = colors.success, fontSize = 12.sp, fontFamily = ZMono)
            Spacer(Modifier.width(4.dp))
            Text("-${item.deletions}", color = colors.danger, fontSize = 12.sp, fontFamily = ZMono)
        }
        if (dir.isNotEmpty()) {
            Text(
                dir,
                color = colors.foreground3,
                fontSize = 12.sp,
                fontFamily = ZMono,
                maxLines = 1,
                overflow = TextOverflow.StartEllipsis,
            )
        }
    }
}

/**
 * What a change did to its file, read from the git headers before the patch's first hunk:
 * "added", "deleted", "renamed" or "modified".
 */
internal val FileChangeItem.changeType: String
    get() {
        val headers = patch.lineSequence().takeWhile { !it.startsWith("@@") }.toList()
        return when {
            headers.any { it.startsWith("new file mode") || it == "--- /dev/null" } -> "added"
            headers.any { it.startsWith("deleted file mode") || it == "+++ /dev/null" } -> "deleted"
            headers.any { it.startsWith("rename from ") } -> "renamed"
            else -> "modified"
        }
    }
