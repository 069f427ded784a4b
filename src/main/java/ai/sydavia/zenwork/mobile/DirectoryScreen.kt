/*
 * Lists one folder on a remote host and pushes a Directory or FileView screen for a tapped entry.
 * All state is remembered per screen value, so it starts fresh when the screen changes. One effect
 * reads the listing again whenever the screen, the hidden-entries toggle or a reload counter
 * changes. An upload copies the picked file into the app cache, sends it with progress shown in
 * the notice line, deletes the cache copy and bumps the counter. A listing error replaces the list
 * with a message, while an upload error only sets the notice.
 */
package ai.sydavia.zenwork.mobile

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.zenwork_mobile_core.FileEntry

/**
 * A folder on a computer: folders first, then files. A folder opens as the next screen, a file in
 * the file view, and back returns to the folder above. Hidden entries show on demand, and a file
 * picked on the phone is uploaded into this folder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DirectoryScreen(model: AppViewModel, screen: Screen.Directory) {
    val colors = Z.colors
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Whether hidden entries are asked for. It is one of the load effect's keys, so toggling it
    // reads the listing again.
    var hidden by remember(screen) { mutableStateOf(false) }
    // Bumped after an upload, so the listing is read again.
    var reload by remember(screen) { mutableIntStateOf(0) }
    // null means nothing has loaded yet and shows the spinner. A reload does not reset it to null,
    // so the old list stays on screen until the new one arrives.
    var entries by remember(screen) { mutableStateOf<List<FileEntry>?>(null) }
    // Set by a failed read and cleared by the next good one; while it is set, the error message is
    // shown instead of any list.
    var failed by remember(screen) { mutableStateOf<String?>(null) }
    // True from the picker's result until the upload coroutine ends; meanwhile it disables the
    // upload button.
    var uploading by remember(screen) { mutableStateOf(false) }
    // Kept as a MutableState object rather than a delegate, because withTransferProgress writes
    // the progress text into it directly.
    val notice = remember(screen) { mutableStateOf<String?>(null) }
    // Any change to these keys cancels a read that is still running and starts a new one.
    LaunchedEffect(screen, hidden, reload) {
        try {
            // A stable sort: within folders and within files the core's order stands.
            entries = model.listDirectory(screen.hostId, screen.path, hidden).sortedBy { !it.isDirectory }
            failed = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure leaves entries as they were; the when below shows the message first.
            failed = e.message ?: "读取失败"
        }
    }
    // GetContent returns one content URI, or null when the user backs out of the picker.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        uploading = true
        // The upload runs in this composition's scope, so it is cancelled if the screen leaves
        // composition.
        scope.launch {
            try {
                // The copy runs on the IO dispatcher because it reads the whole picked stream into
                // a file.
                val local = withContext(Dispatchers.IO) { copyPicked(context, uri) }
                try {
                    val remote = withTransferProgress(model, screen.hostId, notice, "上传中") {
                        // The cached copy's name and local path are passed to the core together
                        // with the folder being shown.
                        model.uploadFile(screen.hostId, screen.path, local.name, local.path)
                    }
                    // The core's result is treated as a path, and only its last segment is shown;
                    // for example "/home/a/b.txt" gives "已上传：b.txt".
                    notice.value = "已上传：${remote.substringAfterLast('/')}"
                } finally {
                    // The cache copy is deleted whether or not the upload succeeded.
                    local.delete()
                }
                // Reached only after a successful upload; a failure jumps to the catch, and the
                // listing is not read again.
                reload++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                notice.value = e.message ?: "上传失败"
            } finally {
                // Re-enables the upload button after success, failure and cancellation.
                uploading = false
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(
                            screen.title, color = colors.foreground, fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        )
                        // The path ellipsizes at its start, so its last folders stay visible in
                        // the title.
                        Text(
                            screen.path, color = colors.foreground3, fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace, maxLines = 1, overflow = TextOverflow.StartEllipsis,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { model.pop() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = colors.foreground)
                    }
                },
                actions = {
                    IconButton(onClick = { hidden = !hidden }, modifier = Modifier.testTag("dir-hidden")) {
                        // The icon shows the current mode: a crossed-out eye in the brand colour
                        // while hidden entries are listed.
                        if (hidden) Icon(Icons.Default.VisibilityOff, "不显示隐藏文件", tint = colors.brand)
                        else Icon(Icons.Default.Visibility, "显示隐藏文件", tint = colors.foreground2)
                    }
                    IconButton(
                        enabled = !uploading,
                        modifier = Modifier.testTag("dir-upload"),
                        onClick = { picker.launch("*/*") },
                    ) { Icon(Icons.Default.Upload, "上传文件到这个目录", tint = colors.foreground2) }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        containerColor = colors.background,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The notice sits above every state, so an upload result stays visible over the
            // spinner, an error or the list.
            notice.value?.let { FileNotice(it, colors) }
            // Copied to a local val so the when below can smart-cast it, which a delegated var
            // does not allow.
            val list = entries
            when {
                // The error comes first, so a reload that fails shows the message even while an
                // older list is held.
                failed != null -> FileMessage(failed!!, colors.danger)
                list == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ZSpinner(20.dp) }
                // An empty listing shows a message rather than an empty LazyColumn.
                list.isEmpty() -> FileMessage("空目录", colors.foreground2)
                else -> LazyColumn(
                    Modifier.fillMaxSize().testTag("dir-list"),
                    contentPadding = PaddingValues(vertical = 6.dp),
                ) {
                    // Rows are keyed by path, so each row keeps its identity when a reload or the
                    // hidden toggle adds or removes entries.
                    items(list, key = { it.path }) { entry ->
                        DirectoryEntryRow(entry, colors) {
                            // A folder is pushed as a new Directory screen titled with its name,
                            // so back returns to this folder; a file opens in FileView.
                            model.push(
                                if (entry.isDirectory) Screen.Directory(screen.hostId, entry.path, entry.name)
                                else Screen.FileView(screen.hostId, entry.path, entry.name),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Folders get the brand-tinted folder icon and a trailing chevron; files get a muted file icon and
 * no chevron. MiddleEllipsis keeps both the start of a long name and its extension visible.
 */
@Composable
private fun DirectoryEntryRow(entry: FileEntry, colors: ZColors, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .testTag("dir-entry"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            if (entry.isDirectory) Icons.Default.Folder else Icons.AutoMirrored.Filled.InsertDriveFile,
            null,
            Modifier.size(20.dp),
            tint = if (entry.isDirectory) colors.brand else colors.foreground3,
        )
        Text(
            entry.name,
            Modifier.weight(1f).padding(horizontal = 12.dp),
            color = colors.foreground,
            fontSize = 15.sp,
            maxLines = 1,
            overflow = TextOverflow.MiddleEllipsis,
        )
        if (entry.isDirectory) Icon(Icons.Default.ChevronRight, null, tint = colors.foreground3)
    }
}

/** Copies what the phone's picker gave into the app's cache under its own name. */
private fun copyPicked(context: Context, uri: Uri): File {
    // The name is the provider's DISPLAY_NAME when it gives one. Otherwise it is the text after
    // the last slash of the URI's last path segment, and failing both it is "upload".
    val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null }
        ?: uri.lastPathSegment?.substringAfterLast('/')
        ?: "upload"
    // Only the last segment is kept, and an empty name, "." or ".." falls back to "upload", so the
    // copy always lands directly in the upload folder; for example "../notes.txt" becomes
    // "notes.txt".
    val safeName = name.substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "upload"
    // All picks share one cache folder, so a later pick with the same name overwrites the earlier
    // copy.
    val file = File(File(context.cacheDir, "upload").also { it.mkdirs() }, safeName)
    // A provider that gives no stream makes the whole upload fail with this message.
    val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("读不到所选文件")
    input.use { i -> file.outputStream().use { i.copyTo(it) } }
    return file
}
