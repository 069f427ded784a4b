package ai.sydavia.zenwork.mobile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PanTool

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
