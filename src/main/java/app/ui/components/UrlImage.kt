/*
 * Loads an image from a URL with Coil, letting a shared setup step adjust the request before it is
 * built. In inspection mode, a given placeholder resource replaces the failure painter as the
 * error image.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import images.ImageRequestSetup

/**
 * Displays the image at [imageUrl].
 * In inspection mode, a given [placeholderRes] is shown instead of the [failure] painter.
 */
@Composable
fun RemoteImage(
    imageUrl: String,
    modifier: Modifier,
    loading: Painter? = null,
    failure: Painter? = null,
    placeholderRes: Int? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
) {
    val context = LocalContext.current
    val showPlaceholders = LocalInspectionMode.current
    val requestBuilder = ImageRequest.Builder(context).data(imageUrl)
    // Runs after data() and before build(), so whatever it changes ends up in the built request.
    ImageRequestSetup.configure(requestBuilder, imageUrl)
    val imageRequest = requestBuilder.build()

    // Outside inspection mode, or with no resource, the failure painter is passed through, even
    // when it is null.
    val fallback = if (showPlaceholders && placeholderRes != null) {
        painterResource(placeholderRes)
    } else {
        failure
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        placeholder = loading,
        error = fallback,
        alignment = alignment,
        contentScale = contentScale,
    )
}
