/*
 * Turns picked image URIs into what the core and the image strip use. prepare copies each image
 * into cache/images on IO and returns LocalImage records. thumbnail decodes a downsampled bitmap
 * and turns any error into null.
 */
package ai.sydavia.zenwork.mobile

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.UUID
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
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
            // A random UUID prefix keeps two images with the same display name from overwriting
            // each other.
            val file = File(dir, "${UUID.randomUUID()}-$name")
            val input = resolver.openInputStream(uri) ?: throw IllegalStateException("读不到图片 $name")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            // A URI whose type the resolver does not know is sent as "image/jpeg".
            LocalImage(file.absolutePath, name, resolver.getType(uri) ?: "image/jpeg")
        }
    }

    /** 图片条上的缩略图：按瓷砖大小采样解码；读不到或解不出时为 null。 */
    suspend fun thumbnail(context: Context, uri: Uri): ImageBitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val resolver = context.contentResolver
            // The first pass reads only the dimensions and decodes no pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // 每次减半，直到再减就小于约 192 像素（64dp 的瓷砖在高密度屏上的大小）。
            var sample = 1
            // For example, with 4000×3000 the sample goes 1, 2, 4, 8 and stops because 3000/16 =
            // 187 is below 192, giving 500×375. If the bounds were never read, the sizes are not
            // positive, so the sample stays 1.
            while (bounds.outWidth / (sample * 2) >= 192 && bounds.outHeight / (sample * 2) >= 192) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            // The stream is opened again, since the bounds pass has already consumed the first
            // one.
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }?.asImageBitmap()
        }.getOrNull()
    }
}
