package ai.sydavia.zenwork.mobile

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.zenwork_mobile_core.FileBytes
import uniffi.zenwork_mobile_core.TextFile

/**
 * One file of a computer: its text, or the picture it holds, with save and share in the top bar.
 * The text is read first; a file the core calls binary is then read as bytes and shown when it
 * decodes as an image.
 */
@Composable
fun FileViewScreen(model: AppViewModel, screen: Screen.FileView) {
    val colors = Z.colors
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Passed as holders rather than values, so the top bar and the share code read whatever the
    // load effect has stored by the time they run.
    val text = remember(screen) { mutableStateOf<TextFile?>(null) }
    val bytes = remember(screen) { mutableStateOf<FileBytes?>(null) }
    // True while a save or share runs.
    val sharing = remember(screen) { mutableStateOf(false) }
    val notice = remember(screen) { mutableStateOf<String?>(null) }
    var image by remember(screen) { mutableStateOf<ImageBitmap?>(null) }
    var failed by remember(screen) { mutableStateOf<String?>(null) }
    // Keyed only on screen, so each file is read once per screen value and never reloaded.
    LaunchedEffect(screen) {
        try {
            val file = model.readTextFile(screen.hostId, screen.path)
            text.value = file
            // A binary file costs a second read: the text read comes first, then the raw bytes.
            if (file.isBinary) {
                val read = model.readFile(screen.hostId, screen.path)
                // Set before decoding, so the spinner ends once the bytes arrive; the no-preview
                // message then shows until the decoded image replaces it.
                bytes.value = read
                // Only a media type the core names as an image is decoded.
                if (read.mediaType?.startsWith("image/") == true) {
                    // Decoding runs on the Default dispatcher, off the main thread. Bytes the
                    // decoder cannot read give null, so the no-preview message stays.
                    image = withContext(Dispatchers.Default) {
                        BitmapFactory.decodeByteArray(read.bytes, 0, read.bytes.size)?.asImageBitmap()
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure, including in the byte read or the decode, replaces the body with this
            // message. A text already stored still feeds the title.
            failed = e.message ?: "读取失败"
        }
    }
    Scaffold(
        topBar = { FileViewTopBar(colors, screen, text, model, scope, context, sharing, notice, bytes) },
        containerColor = colors.background,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            notice.value?.let { FileNotice(it, colors) }
            val file = text.value
            val shown = image
            when {
                failed != null -> FileMessage(failed!!, colors.danger)
                // The spinner shows until the text is read and, for a binary file, until the bytes
                // are read too.
                file == null || (file.isBinary && bytes.value == null) ->
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ZSpinner(20.dp) }
                // The image takes precedence over the binary message; file is non-null here
                // because the branch above caught null.
                shown != null ->
                    Image(
                        shown,
                        screen.name,
                        Modifier.fillMaxSize().padding(12.dp).testTag("file-image"),
                        contentScale = ContentScale.Fit,
                    )
                file.isBinary -> FileMessage("这个文件无法预览，可以保存到手机或分享出去。", colors.foreground2)
                else -> FileTextContent(file, colors)
            }
        }
    }
}

/** The file's name, and its size once the text is read; a text cut short says so. */
@Composable
internal fun FileViewTitle(screen: Screen.FileView, colors: ZColors, text: MutableState<TextFile?>) {
    Column {
        Text(
            screen.name,
            color = colors.foreground,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.MiddleEllipsis,
        )
        // Until the text read completes, only the name shows.
        text.value?.let { file ->
            Text(
                if (file.truncated) "${formatBytes(file.totalBytes)} · 只显示开头部分" else formatBytes(file.totalBytes),
                color = colors.foreground3,
                fontSize = 12.sp,
                modifier = Modifier.testTag("file-size"),
            )
        }
    }
}

/** What the file view's back button does. */
internal fun fileViewBack(model: AppViewModel): () -> Unit = { model.pop() }

/** Downloads the file into the shared cache and copies it into the phone's Downloads. */
internal fun CoroutineScope.saveFile(
    screen: Screen.FileView,
    context: Context,
    notice: MutableState<String?>,
    sharing: MutableState<Boolean>,
    model: AppViewModel,
) {
    // Set before the launch, so the flag is already true when this returns, before the coroutine
    // first runs.
    sharing.value = true
    launch {
        try {
            // The file is downloaded to the path that sharedFile gives. saveSharedFile then copies
            // it on IO, and a false result becomes a plain failure notice.
            val file = sharedFile(context, screen)
            withTransferProgress(model, screen.hostId, notice, "下载中") {
                model.downloadFile(screen.hostId, screen.path, file.path)
            }
            val saved = withContext(Dispatchers.IO) { saveSharedFile(context, screen, file) }
            notice.value = if (saved) "已保存到手机的「下载」：${screen.name}" else "保存失败"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            notice.value = e.message ?: "下载失败"
        } finally {
            // Cleared after success, failure and cancellation.
            sharing.value = false
        }
    }
}

/**
 * Puts the file into the shared cache (the bytes already read, else a download) and offers it to
 * other apps through the file provider.
 */
internal fun CoroutineScope.shareFile(
    context: Context,
    screen: Screen.FileView,
    bytes: MutableState<FileBytes?>,
    sharing: MutableState<Boolean>,
    model: AppViewModel,
    notice: MutableState<String?>,
) {
    sharing.value = true
    launch {
        try {
            val file = sharedFile(context, screen)
            val read = bytes.value
            // bytes is filled only for binary files, so their bytes are written out rather than
            // downloaded again; a text file is always downloaded.
            if (read != null) {
                withContext(Dispatchers.IO) { file.writeBytes(read.bytes) }
            } else {
                withTransferProgress(model, screen.hostId, notice, "下载中") {
                    model.downloadFile(screen.hostId, screen.path, file.path)
                }
            }
            // Clears the progress line left by a download before the chooser opens.
            notice.value = null
            // The authority is the package name plus ".files". It must match a FileProvider
            // declared for the app, or getUriForFile throws and the catch below shows the error.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
            // The type is the core's media type when bytes were read, else the resolver's type for
            // the URI, else octet-stream. The read grant lets the receiving app open the URI.
            val send = Intent(Intent.ACTION_SEND)
                .setType(read?.mediaType ?: context.contentResolver.getType(uri) ?: "application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // Activity.
            context.startActivity(
                Intent.createChooser(send, screen.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            notice.value = e.message ?: "分享失败"
        } finally {
            sharing.value = false
        }
    }
}

/** Runs [transfer], showing the computer's transfer progress in [notice] meanwhile. */
internal suspend fun <T> withTransferProgress(
    model: AppViewModel,
    hostId: String,
    notice: MutableState<String?>,
    label: String,
    transfer: suspend () -> T,
): T = coroutineScope {
    // The watcher is a child of coroutineScope, so the function returns only after the watcher has
    // been cancelled and finished.
    val watch = launch {
        while (true) {
            // Polls every 300ms as "label done / total"; a null progress leaves the notice as it
            // is. The last progress text stays until the caller overwrites it.
            model.transferProgress(hostId)?.let {
                notice.value = "$label ${formatBytes(it.done)} / ${formatBytes(it.total)}"
            }
            delay(300)
        }
    }
    try {
        // The transfer's result is returned as the function's result; the finally stops the
        // watcher on success and when the transfer throws.
        transfer()
    } finally {
        watch.cancel()
    }
}

/** A one-line note under the top bar: what a save, share or upload came to. */
@Composable
internal fun FileNotice(text: String, colors: ZColors) {
    // Shared with the directory screen, which shows upload results and progress in it.
    Text(
        text,
        color = colors.foreground2,
        fontSize = 13.sp,
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.sunken)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("file-notice"),
    )
}

/** A message in the middle of the screen: an error, an empty folder, a file with no preview. */
@Composable
internal fun FileMessage(text: String, color: Color) {
    // Shared with the directory screen for load errors and empty folders.
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text, color = color, fontSize = 14.sp, modifier = Modifier.testTag("file-message"))
    }
}
