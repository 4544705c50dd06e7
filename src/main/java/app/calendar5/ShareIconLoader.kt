/*
 * Downloads an icon with the shared Coil image loader and writes it as WebP into a share folder
 * under the cache directory. It returns a FileProvider content URI for that file. Any failure
 * while loading or writing is logged and yields null instead of throwing.
 */
package app.calendar5

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import timber.log.Timber
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import java.io.File
import java.io.FileOutputStream

internal suspend fun ShareIconLoader(
    contextHolder: ContentRepository2,
    iconUrl: String,
): Uri? {
    // An empty URL returns null before any request is made.
    if (iconUrl.isEmpty()) return null
    val context = contextHolder.context

    val bitmap = try {
        val imageLoader = SingletonImageLoader.get(context)
        val request = ImageRequest.Builder(context)
            .data(iconUrl)
            .build()
        when (val result = imageLoader.execute(request)) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> {
                Timber.tag("ContentRepository").w(result.throwable, "Failed to download share icon: $iconUrl")
                // This returns null from the whole function, not just from the when.
                return null
            }
        }
    } catch (e: Exception) {
        Timber.tag("ContentRepository").w(e, "Failed to download share icon: $iconUrl")
        return null
    }

    return try {
        // API 30 and later use WEBP_LOSSY, and older versions fall back to the deprecated WEBP
        // format.
        val compressFormat = if (Build.VERSION.SDK_INT >= 30) {
            Bitmap.CompressFormat.WEBP_LOSSY
        } else {
            @Suppress("DEPRECATION")
            Bitmap.CompressFormat.WEBP
        }
        val dir = File(context.cacheDir, "share")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The fixed file name means each call overwrites the previous icon.
        val stream = File(dir, "share_icon.webp")
        FileOutputStream(stream).use { bitmap.compress(compressFormat, 100, it) }
        // The authority must match a provider declared for this package, otherwise getUriForFile
        // throws and null is returned.
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", stream)
    } catch (e: Exception) {
        Timber.tag("ContentRepository").w(e, "Failed to download share icon: $iconUrl")
        null
    }
}
