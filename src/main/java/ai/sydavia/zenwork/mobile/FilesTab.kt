/*
 * Builds the files tab as one lazy list: a header, the connection banner, a section title, then
 * one card for each host whose status is CONNECTED. Each card loads that host's project folders
 * and home directory with produceState and lists them as rows. A tap on a row pushes a Directory
 * screen for that folder.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.ProjectFolder
import uniffi.zenwork_mobile_core.WorkspaceSummary

/**
 * The files tab: for each connected computer its project folders and its home folder; a tap
 * opens the folder.
 */
@Composable
fun FilesTab(model: AppViewModel) {
    val colors = Z.colors
    // Collection follows the lifecycle, so it pauses while the tab is below STARTED, and the list
    // is filtered again on each emission.
    val hosts by model.hosts.collectAsStateWithLifecycle()
    // Only a connected computer can be browsed.
    val connected = hosts.filter { it.connection.status == ConnectionStatus.CONNECTED }
    LazyColumn(Modifier.fillMaxSize().background(colors.background).testTag("files-tab")) {
        // The home header and the connection banner, as on the other tabs.
        item { HomeHeader(model, "文件") }
        item { ConnectionBanner(model) }
        item {
            Text(
                "电脑上的文件",
                Modifier.padding(start = 20.dp, top = 14.dp, bottom = 8.dp),
                color = colors.foreground,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The empty note is an extra item, and the items call below then adds nothing.
        if (connected.isEmpty()) {
            item {
                Text(
                    "没有已连接的电脑",
                    Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                    color = colors.foreground2,
                    fontSize = 15.sp,
                )
            }
        }
        // Cards are keyed by host id, so a card keeps its loaded state when other hosts connect or
        // drop.
        items(connected, key = { it.info.id }) { FilesHostCard(model, it.info, it.workspaces, colors) }
    }
}

/** One computer: its name over a card of its project folders and its home folder. */
@Composable
private fun FilesHostCard(model: AppViewModel, host: HostInfo, workspaces: List<WorkspaceSummary>, colors: ZColors) {
    // Fetched again when the computer reports other workspaces.
    val folders by produceState<List<ProjectFolder>?>(null, host.id, workspaces) {
        // A change of workspaces restarts the producer, and the old folder list stays shown until
        // the new one lands.
        value = model.projectFolders(host.id)
    }
    // Keyed on host.id alone, so the home folder is read once for each host card.
    val home by produceState<String?>(null, host.id) { value = model.homeDirectory(host.id) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(
            host.name,
            Modifier.padding(start = 4.dp, bottom = 6.dp),
            color = colors.foreground2,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Column(Modifier.fillMaxWidth().zCard(padding = 0.dp)) {
            // Project folders come first, then home; each part is absent until its own read
            // completes.
            folders?.forEach { folder ->
                FolderRow(Icons.Default.Folder, folder.name, folder.path, colors) {
                    // The pushed screen is titled with the folder's name; the home row below uses
                    // its fixed label instead.
                    model.push(Screen.Directory(host.id, folder.path, folder.name))
                }
            }
            home?.let { path ->
                FolderRow(Icons.Default.Home, "主目录", path, colors) {
                    model.push(Screen.Directory(host.id, path, "主目录"))
                }
            }
            // The spinner shows at the bottom of the card only while the folders load, and the
            // home row may already be above it.
            if (folders == null) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { ZSpinner() }
            }
        }
    }
}

/**
 * One tappable row: a brand-tinted icon, the name over its path, and a chevron.
 */
@Composable
private fun FolderRow(icon: ImageVector, name: String, path: String, colors: ZColors, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 11.dp)
            .testTag("files-folder"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(20.dp), tint = colors.brand)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                name, color = colors.foreground, fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // The front of a long path is cut, so its last folders stay visible.
            Text(
                path, color = colors.foreground3, fontSize = 12.sp, fontFamily = FontFamily.Monospace,
                maxLines = 1, overflow = TextOverflow.StartEllipsis,
            )
        }
        Icon(Icons.Default.ChevronRight, null, tint = colors.foreground3)
    }
}
