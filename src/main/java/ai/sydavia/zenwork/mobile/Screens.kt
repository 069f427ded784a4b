package ai.sydavia.zenwork.mobile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PanTool
import java.util.Locale

// Option lists for the mode pickers.

private val MODES = listOf(
    ModeOption("build", "", "改文件前先问我。", Icons.Default.PanTool),
    ModeOption("edit", "", "自动编辑文件。", Icons.Default.Edit),
    ModeOption("plan", "", "编辑前先出计划。", Icons.Default.Checklist),
    ModeOption("yolo", "", "", Icons.Default.Bolt),
)

private val CLAUDE_MODES = listOf(
    ModeOption("build", "", "低风险的直接做，其余来问我。", Icons.Default.PanTool),
    ModeOption("edit", "自动接受编辑", "改文件不再询问。", Icons.Default.Edit),
    ModeOption("plan", "", "先出计划，不动手。", Icons.Default.Checklist),
    ModeOption("yolo", "跳过权限确认", "所有操作都不询问。", Icons.Default.Bolt),
)

private val ANSI = Regex("")

fun formatBytes(bytes: ULong): String {
    val value = bytes.toDouble()
    return when {
        bytes < 1024UL -> "${bytes}B"
        // Locale.US keeps the decimal point as '.' whatever the device locale is, e.g. 1536 bytes
        // gives "1.5K" rather than "1,5K".
        bytes < 1024UL * 1024UL -> String.format(Locale.US, "%.1fK", value / 1024.0)
        bytes < 1024UL * 1024UL * 1024UL -> String.format(Locale.US, "%.1fM", value / (1024.0 * 1024.0))
        else -> String.format(Locale.US, "%.2fG", value / (1024.0 * 1024.0 * 1024.0))
    }
}

fun bytesLabel(bytes: ULong): String {
    val b = bytes.toDouble()
    return when {
        // Only gigabytes keep a decimal, e.g. 3,221,225,472 → "3.0G". The default-locale format
        // may print a comma instead of a dot.
        b >= 1024.0 * 1024.0 * 1024.0 -> "%.1fG".format(b / 1024.0 / 1024.0 / 1024.0)
        // Thresholds go from largest to smallest so the first match picks the unit. Rounding can
        // show the next unit's size: 1,048,575 bytes falls below 1M and prints "1024K".
        b >= 1024.0 * 1024.0 -> "%.0fM".format(b / 1024.0 / 1024.0)
        b >= 1024.0 -> "%.0fK".format(b / 1024.0)
        else -> "${bytes}B"
    }
}
