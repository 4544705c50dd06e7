package images

import android.net.Uri
import coil.request.ImageRequest

/**
 * Sets up an image request for a remote image url before it is built.
 */
object ImageRequestSetup {
    /**
     * Caches the image under the url's path (the whole url when it has none), so urls that differ
     * only in their query, such as signed urls, share one cache entry.
     */
    fun configure(builder: ImageRequest.Builder, url: String) {
        val key = Uri.parse(url).path ?: url
        builder.memoryCacheKey(key)
        builder.diskCacheKey(key)
    }
}
