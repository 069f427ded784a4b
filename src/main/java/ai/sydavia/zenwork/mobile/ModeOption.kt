package ai.sydavia.zenwork.mobile

import androidx.compose.ui.graphics.vector.ImageVector

/** One entry of the mode pickers (`MODES`, `CLAUDE_MODES`): the mode's id, its title, a line that
 *  says what it does, and its icon. */
data class ModeOption(val id: String, val title: String, val detail: String, val icon: ImageVector)
