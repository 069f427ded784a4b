package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.SessionConfigView

/**
 * The mode menu: a pill showing the current mode that opens a dropdown of
 * the available modes. Picking a mode calls back into
 * [AppViewModel.switchMode].
 */
@Composable
fun ModeMenu(model: AppViewModel, mode: SessionConfigView) {
    // remember keeps the open state across recompositions only.
    var menuOpen by remember { mutableStateOf(false) }
    // A `claude` session lists the claude permission modes and highlights the
    // one given by [SessionConfigView.headPermission]; other heads use the
    // Build/Plan toggle, falling back to the saved mode or "build".
    val claudeSession = mode.head == "claude"
    val currentId = if (claudeSession) {
        // Maps claude permission names onto this menu's ids, so "acceptEdits" becomes "edit" and
        // "bypassPermissions" becomes "yolo". A null or unrecognised value shows as "build".
        when (mode.headPermission) {
            "plan" -> "plan"
            "acceptEdits" -> "edit"
            "bypassPermissions" -> "yolo"
            else -> "build"
        }
    } else {
        when {
            // planEnabled wins over the saved mode, and a null saved mode reads as "build".
            mode.planEnabled -> "plan"
            else -> mode.mode ?: "build"
        }
    }
    val options = if (claudeSession) CLAUDE_MODES else MODES
    // When currentId matches no option, the pill falls back to the first option, but the menu's
    // check mark still compares against currentId, so no item is ticked.
    val current = options.firstOrNull { it.id == currentId } ?: options.first()
    Box(contentAlignment = Alignment.TopStart) {
        ComposerPill(
            current.title,
            current.icon,
            Modifier.clickable { menuOpen = true }.testTag("mode-menu"),
        )
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            for (option in options) {
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(option.title, color = Z.colors.foreground2)
                            Text(
                                ModePicker.blurb(option.id),
                                color = Z.colors.foreground3,
                                fontSize = 11.sp,
                            )
                        }
                    },
                    leadingIcon = {
                        if (option.id == currentId) {
                            Icon(ZWIcons.Check, "Selected", tint = Z.colors.primary)
                        }
                    },
                    onClick = {
                        menuOpen = false
                        model.switchMode(option.id)
                    },
                )
            }
        }
    }
}

/**
 * The pill used as [ModeMenu]'s trigger -- an icon plus a small one-line
 * label at a fixed 28dp height. No chevron.
 */
@Composable
private fun ComposerPill(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    val colors = Z.colors
    // RoundedCornerShape(50) means 50 percent of the size, so at 28dp height the ends round at
    // 14dp into a full pill.
    Row(
        modifier
            .height(28.dp)
            .clip(RoundedCornerShape(50))
            .background(colors.sunken)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title beside it names the pill, so the icon carries no description.
        Icon(
            icon,
            contentDescription = null,
            tint = colors.foreground2,
            modifier = Modifier.size(13.dp),
        )
        Spacer(Modifier.width(4.dp))
        // One line keeps the label inside the fixed 28dp height.
        Text(title, color = colors.foreground2, fontSize = 12.sp, maxLines = 1)
    }
}
