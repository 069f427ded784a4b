package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun InboxScreen(model: AppViewModel) {
    val c = Z.colors
    val tab by model.tab.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().background(c.background)) {
        // weight(1f) gives the tab content all the height the bottom bar leaves, so the bar always
        // stays on screen.
        Box(Modifier.weight(1f)) {
            // This when must list every HomeTab value; a new tab needs a branch here and an item
            // in the bar below.
            when (tab) {
                HomeTab.TASKS -> TasksTab(model)
                HomeTab.TERMINALS -> TerminalsTab(model)
                HomeTab.FILES -> FilesTab(model)
            }
        }
        Column(Modifier.fillMaxWidth().background(c.card)) {
            HorizontalDivider(thickness = 0.5.dp, color = c.line)
            // navigationBarsPadding comes before height, so the row keeps 56dp above the system
            // inset while the card background still fills behind that inset.
            Row(Modifier.fillMaxWidth().navigationBarsPadding().height(56.dp), verticalAlignment = Alignment.Top) {
                // Test tags find each tab without relying on its label text.
                HomeTabItem("任务", Icons.Default.Checklist, tab == HomeTab.TASKS, Modifier.weight(1f).testTag("tab-tasks")) { model.selectTab(HomeTab.TASKS) }
                HomeTabItem("终端", Icons.Default.Terminal, tab == HomeTab.TERMINALS, Modifier.weight(1f).testTag("tab-terminals")) { model.selectTab(HomeTab.TERMINALS) }
                HomeTabItem("文件", Icons.Default.Folder, tab == HomeTab.FILES, Modifier.weight(1f).testTag("tab-files")) { model.selectTab(HomeTab.FILES) }
            }
        }
    }
}
