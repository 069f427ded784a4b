package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uniffi.zenwork_mobile_core.FileChangesView

// The file-changes screen shows the turn's changed files: it loads them,
// then draws the top bar, the previous and next buttons, the file strip and the diff,
// or a status message.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileChangesScreen(model: AppViewModel, turnId: String) {
    val colors = Z.colors
    var changes by remember { mutableStateOf<FileChangesView?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    var selected by remember { mutableStateOf(0) }

    // Keyed on turnId, so a new turn cancels the pending load and starts another; the result or
    // failure message replaces the state above.
    LaunchedEffect(turnId) {
        try { changes = model.fileChanges(turnId) } catch (e: Exception) { error = e.message }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    val current = changes
                    if (current != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "改动 ${current.items.size} 个文件",
                                style = Z.typography.smallMedium,
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                "+${current.totalAdditions}",
                                style = Z.typography.small,
                                color = colors.green,
                                fontFamily = ZMono,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                "-${current.totalDeletions}",
                                style = Z.typography.small,
                                color = colors.red,
                                fontFamily = ZMono,
                            )
                        }
                    } else {
                        // Plain title while loading or after a failure, when no totals are known.
                        Text("改动", style = Z.typography.smallMedium)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { model.openTasks() }) {
                        Icon(Icons.Filled.Home, contentDescription = "home", tint = colors.foreground)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        bottomBar = {
            val n = changes?.items?.size ?: 0
            if (n > 1) {
                // The bar appears only for more than one file, so a single file gets no navigation
                // buttons.
                Row(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    ZButton(
                        text = "上一个文件",
                        modifier = Modifier.weight(1f),
                        kind = ZButtonKind.QUIET,
                        enabled = selected > 0,
                        onClick = { selected -= 1 },
                    )
                    // With n = 3, selected runs 0 to 2; previous is disabled at 0 and next at 2.
                    ZButton(
                        text = "下一个文件",
                        modifier = Modifier.weight(1f),
                        kind = ZButtonKind.QUIET,
                        enabled = selected < n - 1,
                        onClick = { selected += 1 },
                    )
                }
            }
        },
        containerColor = colors.background,
    ) { padding ->
        val view = changes
        // Order matters: a loaded, non-empty list wins over a stored error, and the spinner shows
        // only while neither a list nor an error is set.
        when {
            view != null && view.items.isNotEmpty() -> {
                // Keep the selection inside the list, which may have shrunk since it was set.
                val current = selected.coerceIn(0, view.items.size - 1)
                Column(Modifier.padding(padding)) {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        items(view.items.size) { idx ->
                            val item = view.items[idx]
                            // Any change type other than added, deleted or renamed is tagged as
                            // modified.
                            val tag = when (item.changeType) {
                                "added" -> "A"
                                "deleted" -> "D"
                                "renamed" -> "R"
                                else -> "M"
                            }
                            // Compare with the clamped index so the highlighted chip always
                            // matches the diff drawn below it.
                            val sel = idx == current
                    val add = item.additions
                    val del = item.deletions
                            // Tapping stores the raw index; reading it back through the clamp
                            // keeps it valid if the list changes.
                            FilterChip(
                                selected = sel,
                                onClick = { selected = idx },
                                label = {
                                    Text(tag, style = Z.typography.micro)
                                    Spacer(Modifier.width(6.dp))
                                    Text(
                                        item.path.substringAfterLast('/'),
                                        style = Z.typography.caption,
                                        fontFamily = ZMono,
                                    )
                                    if (add > 0 || del > 0) {
                                        // Counts are drawn only when the file has at least one
                                        // added or deleted line.
                                        Spacer(Modifier.width(6.dp))
                                        Text(
                                            "+$add",
                                            style = Z.typography.micro,
                                            color = colors.green,
                                            fontFamily = ZMono,
                                        )
                                        Text(
                                            " -$del",
                                            style = Z.typography.micro,
                                            color = colors.red,
                                            fontFamily = ZMono,
                                        )
                                    }
                                },
                            )
                        }
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = colors.line)
                    // current is clamped and the list is non-empty here, so this index is always
                    // in range.
                    DiffFile(view.items[current])
                }
            }
            // Reached only when no non-empty list is loaded.
            error != null -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text("读取失败：$error", color = colors.foreground2)
            }
            // The load finished but the turn changed no files.
            view != null -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text("没有文件改动", color = colors.foreground2)
            }
            else -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                ZSpinner(20.dp)
            }
        }
    }
}
