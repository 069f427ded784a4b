package ai.sydavia.zenwork.mobile

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.zenwork_mobile_core.LocalImage

/** 选中的图片：复制成本机文件，交给核心发送。 */
object Images {
    /** 每张图复制到缓存目录，带上显示名与 MIME 类型；读不到的图让整个调用失败。 */
    suspend fun prepare(context: Context, uris: List<Uri>): List<LocalImage> = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        val dir = File(context.cacheDir, "images").also { it.mkdirs() }
        uris.map { uri ->
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "image"
            val file = File(dir, "${UUID.randomUUID()}-$name")
            val input = resolver.openInputStream(uri) ?: throw IllegalStateException("读不到图片 $name")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            LocalImage(file.absolutePath, name, resolver.getType(uri) ?: "image/jpeg")
        }
    }
}
