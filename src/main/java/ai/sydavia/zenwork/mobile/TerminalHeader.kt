/*
 * Draws a two-line header: a single-line name that is cut with an ellipsis, above a small
 * monospace status line. The status is derived from the exit flag, the connection status and the
 * current screen snapshot. Reading note and screenState inside the composable means the header
 * redraws when either changes.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.TerminalCard
import uniffi.zenwork_mobile_core.TerminalScreen

// 行内注释：顶栏标题——备注优先，回落到标题；下方一行状态（连接/尺寸/租约/重排）。
@Composable
internal fun TerminalHeader(
    card: TerminalCard,
    exited: Boolean,
    connection: ConnectionState,
    note: MutableState<String?>,
    screenState: State<TerminalScreen?>,
) {
    Column {
        Text(
            text = note.value ?: card.title,
            color = TermForeground,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        val screen = screenState.value
        // Branches are checked top to bottom, so an exited terminal shows its ended text even when
        // disconnected, and a size lease is reported before any reflow.
        val status = when {
            exited -> "已结束"
            connection.status != ConnectionStatus.CONNECTED -> "连接中断，正在重连…"
            // A null screen while connected means no screen snapshot has arrived yet.
            screen == null -> "正在连接终端…"
            // The text shows the screen's current cols×rows, for example 80×24, rather than the
            // sizeLeaseCols value itself.
            screen.sizeLeaseCols != null -> "电脑终端临时改为 ${screen.cols}×${screen.rows}"
            screen.reflowed -> "按 ${screen.cols} 列重排"
            else -> "${screen.cols}×${screen.rows}"
        }
        Text(
            text = status,
            color = TermMuted,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
        )
    }
}
