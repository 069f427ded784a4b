package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Label for a task phase; unknown phases render nothing.
@Composable
private fun PhaseLabel(s: String) {
    // Colors are read once and shared by every branch below.
    val c = Z.colors
    when (s) {
        "prewarming", "running" -> Row(verticalAlignment = Alignment.CenterVertically) {
            // Prewarming and running share this spinner row, so the two phases look the same on
            // screen; the 4dp spacer separates the 10dp spinner from the text.
            ZSpinner(10.dp); Spacer(Modifier.width(4.dp))
            Text("运行中", color = c.brand, fontSize = 11.sp)
        }
        "completedSuccess" -> Text("已完成", color = c.success, fontSize = 11.sp)
        "completedInterrupted" -> Text("已停止", color = c.foreground2, fontSize = 11.sp)
        "error" -> Text("出错", color = c.danger, fontSize = 11.sp)
        else -> {}
    }
}
