/*
 * Chooses how to show a rating image and wires its loading callbacks. When the rating supplies a
 * descriptors spacing value, RatingContent loads the icon itself and, once loading succeeds, lays
 * it out beside the descriptors. Otherwise RemoteImage shows the plain icon at 70 dp high.
 * showDescriptors only triggers a painter restart through reloadEffect; consumeReloadRequest is
 * then called to clear it.
 */
package app.content.playback

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content2.Rating
import app.image.configureForUrl
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest

@Composable
fun RatingWidget(
    rating: Rating,
    showDescriptors: Boolean,
    consumeReloadRequest: () -> Unit,
    onSuccess: (AsyncImagePainter.State.Success) -> Unit,
    onError: (AsyncImagePainter.State.Error) -> Unit
) {
    // A non-null spacing value selects the ribbon layout. Null falls back to a bare image with no
    // descriptors.
    val maybeHeight = rating.image.descriptorsSpacing

    if (maybeHeight != null) {
        RatingContent(
            rating = rating,
            iconSize = maybeHeight,
            showDescriptors = showDescriptors,
            consumeReloadRequest = consumeReloadRequest,
            onSuccess = onSuccess,
            onError = onError
        )
    } else {
        // The onFailed callback routes each painter state by type, so onSuccess and onError still
        // fire in the fallback path.
        RemoteImage(
            rating.image.iconUrl,
            showDescriptors,
            consumeReloadRequest,
            Modifier.height(70.dp),
            ContentScale.FillHeight,
            onLoading = { it },
            onFailed = { state ->
                if (state is AsyncImagePainter.State.Success) onSuccess(state)
                if (state is AsyncImagePainter.State.Error) onError(state)
            },
            loadingContent = { },
            failedContent = { },
            placeholderRes = 2131231476
        )
    }
}

@Composable
fun RatingContent(
    rating: Rating,
    iconSize: Int, showDescriptors: Boolean,
    consumeReloadRequest: () -> Unit,
    onSuccess: (AsyncImagePainter.State.Success) -> Unit,
    onError: (AsyncImagePainter.State.Error) -> Unit,
    modifier: Modifier = Modifier
) {
    // In preview or inspection mode the ribbon is drawn even though no image has loaded.
    val inspectionMode = LocalInspectionMode.current
    val request = ImageRequest.Builder(LocalContext.current)
        .data(rating.image.iconUrl)
        .apply { configureForUrl(rating.image.iconUrl) }
        .build()
    val contentSize = rememberAsyncImagePainter(
        model = request,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = ContentScale.FillHeight
    )
    // The painter's state is observed so the ribbon appears only after loading completes.
    val painterState by contentSize.state.collectAsStateWithLifecycle()

    // Keyed on showDescriptors: each time it changes to true, the painter restarts its request and
    // the request is marked consumed.
    LaunchedEffect(showDescriptors) {
        reloadEffect(showDescriptors, contentSize, consumeReloadRequest)
    }

    // Until loading succeeds nothing is drawn, so the measure policy never sees an unloaded icon.
    if (painterState is AsyncImagePainter.State.Success || inspectionMode) {
        // The value passed in as iconSize (the image's descriptors spacing) becomes the spacing
        // factor. The image's iconHeight is the reference it is scaled against. For example,
        // spacing 10 against iconHeight 100 gives a 10% gap.
        IconWithDescriptors(
            iconSize = rating.image.iconHeight,
            spacingFactor = iconSize,
            modifier = modifier.height(70.dp),
            descriptors = if (rating.contentDescriptors.isNotEmpty()) {{ DescriptorListContent (rating) }}
                          else null,
            icon = {
                RatingImageContent(rating, contentSize)
            }
        )
    }

}
