/*
 * Builds the file view's top bar from state the caller owns and shares with the rest of the
 * screen. The title reads the loaded text holder. The back button navigates through the model.
 * Save and share run on the caller's coroutine scope and receive the same sharing, notice and
 * bytes holders, which lets them update the screen. Both action buttons read sharing.value on
 * every recomposition, so they can only be tapped while it is false.
 */
package ai.sydavia.zenwork.mobile

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import uniffi.zenwork_mobile_core.FileBytes
import uniffi.zenwork_mobile_core.TextFile

/**
 * Top app bar of the file view: back, title, and save / share actions that are disabled while a
 * share is in progress.
 */
@Suppress("LongParameterList")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FileViewTopBar(
    colors: ZColors,
    screen: Screen.FileView,
    text: MutableState<TextFile?>,
    model: AppViewModel,
    scope: CoroutineScope,
    context: Context,
    sharing: MutableState<Boolean>,
    notice: MutableState<String?>,
    bytes: MutableState<FileBytes?>,
) {
    // Both action buttons pass the same screen and model, though their argument orders differ.
    // Check each call's order against the saveFile and shareFile signatures before changing
    // either.
    TopAppBar(
        title = { FileViewTitle(screen, colors, text) },
        navigationIcon = {
            IconButton(fileViewBack(model)) {
                // The value that fileViewBack(model) returns during composition is passed as the
                // button's onClick, so it is obtained again on each recomposition.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = colors.foreground)
            }
        },
        actions = {
            IconButton(
                enabled = !sharing.value,
                modifier = Modifier.testTag("file-save"),
                onClick = { scope.saveFile(screen, context, notice, sharing, model) },
            ) { Icon(Icons.Default.Download, "保存到手机", tint = colors.foreground2) }
            IconButton(
                enabled = !sharing.value,
                modifier = Modifier.testTag("file-share"),
                onClick = { scope.shareFile(context, screen, bytes, sharing, model, notice) },
            ) { Icon(Icons.Default.Share, "分享", tint = colors.foreground2) }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
    )
}
