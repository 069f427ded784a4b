package ai.sydavia.zenwork.mobile

import android.content.Context
import java.io.File

/** The file's on-disk path under the app cache's "shared" dir, which is created if missing. */
internal fun sharedFile(context: Context, view: Screen.FileView): File =
    File(File(context.cacheDir, "shared").also { it.mkdirs() }, view.name)
