/*
 * Sets the loader's url, and uses the URL's path (or the whole URL if it has none) as both path
 * and key.
 */
package app.links

import android.net.Uri
import app.image.PageImageLoader

fun applyUrl(builder: PageImageLoader.PageImageLoaderBuilder, url: String) {
    val path = Uri.parse(url).path?: url
    builder.url = url
    builder.path = path
    builder.key = path
}
