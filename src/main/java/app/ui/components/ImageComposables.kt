/*
 * Shows a drawable resource or an image request at a fixed size through Coil, with a loader that
 * also decodes GIFs. Both functions remember only the loader builder and call build() on it during
 * composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.GifDecoder
import coil3.request.ImageRequest

/**
 * Shows the drawable resource [id] in an area of the given size.
 */
@Composable
fun showImageById(id: Int, padding: DpSize) {
    val context = LocalContext.current

    // Remembered without keys, so the builder keeps the context captured on the first composition.
    val imageLoaderBuilder = remember {
        ImageLoader.Builder(context)
            .components { add(GifDecoder.Factory()) }
    }
    // build() runs on every recomposition, so each pass hands AsyncImage a newly built loader.
    val imageLoader = imageLoaderBuilder.build()

    // The padding argument sets both width and height, so DpSize(48.dp, 48.dp) yields a 48 by 48
    // dp image area.
    AsyncImage(
        model = id,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = Modifier.size(padding),
    )
}

/**
 * Shows the result of [imageRequest] in an area of the given size.
 */
@Composable
fun showImageRequest(
    imageRequest: ImageRequest,
    padding: DpSize,
) {
    val context = LocalContext.current
    val imageLoaderBuilder = remember {
        ImageLoader.Builder(context)
            .components { add(GifDecoder.Factory()) }
    }
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        imageLoader = imageLoaderBuilder.build(),
        modifier = Modifier.size(padding),
    )
}
