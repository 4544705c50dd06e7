/*
 * Shows a URL's image through Coil, switching between loading, error and success content as the
 * painter's state changes. A request built from the URL feeds rememberAsyncImagePainter. The
 * painter's state flow is collected to choose the branch below. onLoading and onFailed are passed
 * through as the painter's transform and state callbacks. In inspection mode with a placeholder
 * given, a local drawable replaces the network image.
 */
package app.content.playback

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.links.applyUrl
import app.ui.components.LoadingViews
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest

@Composable
fun RemoteImage(
    imageUrl: String,
    forceFullQuality: Boolean,
    consumeReloadRequest: () -> Unit,
    layout: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    overlayContent: Alignment = Alignment.Center,
    onLoading: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    onFailed: (AsyncImagePainter.State) -> Unit,
    loadingContent: @Composable ((Modifier) -> Unit)? = null,
    failedContent: @Composable ((Modifier) -> Unit)?,
    placeholderRes: Int? = null
) {
    val inPreview = LocalInspectionMode.current
    val context = LocalContext.current

    val request = ImageRequest.Builder(context).apply {
        data(imageUrl)
        applyUrl(imageUrl)
    }

    val imageLoader = request.build()

    val imageState = rememberAsyncImagePainter(
        model = imageLoader,
        transform = onLoading,
        onState = onFailed,
        contentScale = contentScale
    )

    val progress by imageState.state.collectAsState()

    // restart the request once a reload was asked for, then clear the request
    LaunchedEffect(forceFullQuality) {
        if (forceFullQuality) {
            imageState.restart()
            consumeReloadRequest()
        }
    }

    // The placeholder is used only when both conditions hold; a preview without a placeholder
    // still goes through the normal state branches.
    if (inPreview && placeholderRes != null) {
        Image(painterResource(placeholderRes), null, layout, overlayContent, contentScale)
    } else {
        when (progress) {
            // Empty is grouped with Loading, so the progress content also shows before the request
            // has started.
            AsyncImagePainter.State.Empty,
            is AsyncImagePainter.State.Loading -> {
                when {
                    loadingContent != null -> loadingContent(layout)
                    else -> LoadingViews.showImageProgress(layout)
                }
            }

            is AsyncImagePainter.State.Error -> {
                when {
                    failedContent != null -> failedContent(layout)
                    else -> LoadingViews.showImageProgress(layout)
                }
            }

            is AsyncImagePainter.State.Success -> {
                Image(imageState, null, layout, overlayContent, contentScale)
            }
        }
    }
}
