package ai.sydavia.zenwork.mobile

import android.content.Context
import java.io.File

/** Saves the file to the device's Downloads under the view's name; returns whether it worked. */
internal fun saveSharedFile(context: Context, view: Screen.FileView, file: File): Boolean =
    saveToDownloads(context, view.name, file)
