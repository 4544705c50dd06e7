/*
 * Renders one page of the content detail pager from its ContentUiModel: it picks a drawing for the
 * page model and may lay an overlay over it. ContentPage reads the overlay flag and sends taps
 * back through onChangeOverlayVisibility, so the caller holds that state and returns it in a later
 * model. Every page shares one PlaybackSessionViewModel. MoviePlayer starts the session only when
 * none exists, and drives the shared controller only while its own page is current. The movie
 * player, the image pager and the web page call onContentRead each on their own condition: the
 * movie playing to its end, the last image being shown, or the page becoming current.
 */
package app.contentdetail

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.jaldavan.aquavast.R
import app.content.playback.IconWithDescriptors
import app.content.playback.RatingImageContent
import app.content.playback.DescriptorListContent
import app.content.route.ContentCategory
import app.content2.ContentData
import app.content2.Rating
import app.contentdetail.ContentUiModel.ArticleSectionUiModel
import app.contentdetail.ContentUiModel.MagazineSectionUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.StreamingEndScreenUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.StreamingScreenUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.VodScreenUiModel
import app.contentdetail.ContentUiModel.StillImageSectionUiModel
import app.contentdetail.ContentUiModel.WebViewSectionUiModel
import app.ui.components.LoadingSpinner
import app.ui.components.PageIndicator
import app.ui.components.SmallButton
import app.ui.components.ToggleIcon
import coil3.compose.rememberAsyncImagePainter
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.ContentPlaybackRequest

/**
 * Draws one content page for the screen its page model stands for: a movie's rating slate, its
 * player (through the playback service's media controller) or its premiere poster and countdown,
 * a still image, a magazine's pages, or a web page. A tap toggles the overlay (title, favourite, close) where
 * the page has one; a movie asks for full screen while it plays.
 */
@Composable
internal fun ContentPage(
    uiModel: ContentUiModel,
    previousScreen: ContentCategory,
    isCurrentPage: Boolean,
    onClose: () -> Unit,
    onClickFavoriteToggle: (Boolean) -> Unit,
    onChangeOverlayVisibility: (Boolean) -> Unit,
    setFullScreen: (Boolean) -> Unit,
    playbackSessionViewModel: PlaybackSessionViewModel,
    onContentRead: () -> Unit = {},
    onClickShareButton: () -> Unit = {},
) {
    // Rating slates and web views carry no overlay flag, so their overlay is always drawn; every
    // other page model reads its own flag.
    val isOverlayVisible = when (uiModel) {
        is VodScreenUiModel -> uiModel.isOverlayVisible
        is StreamingScreenUiModel -> uiModel.isOverlayVisible
        is StreamingEndScreenUiModel -> uiModel.isOverlayVisible
        is StillImageSectionUiModel -> uiModel.isOverlayVisible
        is MagazineSectionUiModel -> uiModel.isOverlayVisible
        is ArticleSectionUiModel -> uiModel.isOverlayVisible
        is RatingSlateScreenUiModel, is WebViewSectionUiModel -> true
    }
    // Only the current page registers a back handler, so off-screen pages that the pager keeps
    // composed do not take the back press from the shown one.
    if (isCurrentPage) {
        BackHandler(onBack = onClose)
    }
    // The tap has no ripple and only asks the caller for the opposite of the current flag; on a
    // rating slate or web view the flag is fixed at true, so a tap always asks for false.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onChangeOverlayVisibility(!isOverlayVisible) },
    ) {
        // Both this when and the overlay flag above name every page model, so a new model has to
        // be handled in both places.
        when (uiModel) {
            is RatingSlateScreenUiModel -> RatingSlate(uiModel.rating)
            is VodScreenUiModel ->
                MoviePlayer(uiModel, isCurrentPage, setFullScreen, playbackSessionViewModel, onContentRead)
            is StreamingScreenUiModel -> {
                // A premiere shows its poster centred with the countdown text at the bottom;
                // PlayableContentUiModel.create fills thumbnailUrl with the before-start poster
                // here and with the after-end poster for the end screen.
                RemoteContentImage(uiModel.thumbnailUrl, Modifier.align(Alignment.Center))
                PremiereCountdown(uiModel.countdown)
            }
            is StreamingEndScreenUiModel -> {
                RemoteContentImage(uiModel.thumbnailUrl, Modifier.align(Alignment.Center))
                PremiereCountdown(uiModel.countdown)
            }
            is StillImageSectionUiModel -> StillImages(uiModel.content, isCurrentPage, onContentRead)
            is MagazineSectionUiModel -> MagazinePages(uiModel.content, isCurrentPage, onContentRead)
            is ArticleSectionUiModel -> RemoteContentImage(uiModel.content.panelUrl, Modifier.align(Alignment.Center))
            is WebViewSectionUiModel -> ContentWebPage(uiModel.contentUrl, isCurrentPage, onContentRead)
        }
        // The overlay is composed after the content, so it is drawn on top and its buttons take
        // their own clicks instead of the page's tap.
        if (isOverlayVisible) {
            PageOverlay(uiModel, onClose, onClickFavoriteToggle, onClickShareButton)
        }
    }
}

/** The title, the favourite toggle, the share button (a shareable content) and the close button over the top of the page. */
@Composable
private fun BoxScope.PageOverlay(
    uiModel: ContentUiModel,
    onClose: () -> Unit,
    onClickFavoriteToggle: (Boolean) -> Unit,
    onClickShareButton: () -> Unit,
) {
    // Only movie screens can hide the favourite toggle; for every other page model a failed cast
    // falls back to showing it.
    val isFavoriteToggleVisible = (uiModel as? PlayableContentUiModel)?.isFavoriteButtonEnabled ?: true
    Row(
        Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .background(Color(0x80000000))
            .statusBarsPadding()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes all the width the buttons leave and wraps to at most two lines, so the
        // buttons keep their place.
        Text(uiModel.title, Modifier.weight(1f), color = Color.White, maxLines = 2)
        if (isFavoriteToggleVisible) {
            // The toggle sends the opposite of the shown mark; the icon follows
            // uiModel.isFavorite, so it changes once a page model with the new mark comes back
            // (see withFavorite).
            ToggleIcon(enabled = uiModel.isFavorite, tint = 500L) { onClickFavoriteToggle(!uiModel.isFavorite) }
        }
        // Shareability is read from the content itself, not from the isShareable fields that some
        // movie page models copy.
        if (uiModel.content.isShareable) {
            SmallButton(text = stringResource(R.string.share), onClick = onClickShareButton)
        }
        SmallButton(text = stringResource(R.string.close), onClick = onClose)
    }
}

/** The premiere's label and start time under its poster. */
@Composable
private fun BoxScope.PremiereCountdown(countdown: PremiereCountdownUiModel) {
    // Null parts are dropped and the rest joined with two spaces: a label and a time give both
    // with the gap, one part alone gives just that part, and with neither the text is empty and
    // nothing is drawn.
    val text = listOfNotNull(countdown.premiereBroadcastLabel, countdown.startTimeText).joinToString("  ")
    if (text.isNotEmpty()) {
        Text(
            text,
            Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 16.dp, vertical = 40.dp),
            color = Color.White,
        )
    }
}

/** The age rating icon with its content descriptors, as the slate before a rated movie. */
@Composable
private fun BoxScope.RatingSlate(rating: Rating) {
    // The icon is loaded asynchronously from the rating type's URL; the painter is remembered
    // across recompositions.
    val iconPainter = rememberAsyncImagePainter(rating.ratingType.iconUrl)
    IconWithDescriptors(
        iconSize = rating.ratingType.iconHeight,
        spacingFactor = (rating.ratingType as? Rating.RatingType.Movie)?.iconRatio ?: 1,
        icon = { RatingImageContent(rating, iconPainter) },
        modifier = Modifier.align(Alignment.Center),
        descriptors = if (rating.contentDescriptors.isNotEmpty()) {
            { DescriptorListContent(rating) }
        } else {
            // Without descriptors the slot is null, so only the icon is drawn.
            null
        },
    )
}

/**
 * The VOD through the playback service: the page connects the session's media controller once,
 * and while it is the current page hands the controller this movie and plays it full screen. The
 * movie counts as read once it has played to its end.
 */
@Composable
private fun MoviePlayer(
    uiModel: VodScreenUiModel,
    isCurrentPage: Boolean,
    setFullScreen: (Boolean) -> Unit,
    playbackSessionViewModel: PlaybackSessionViewModel,
    onContentRead: () -> Unit,
) {
    val context = LocalContext.current
    // The controller is published by the shared session view model; while it is null the page
    // shows a spinner and returns before any player effect is set up.
    val controller = playbackSessionViewModel.playbackState.value
    // Keyed on Unit, so it runs once when this player enters composition; a page that finds a
    // session already there reuses it instead of starting another.
    LaunchedEffect(Unit) {
        if (playbackSessionViewModel.playbackSession == null) {
            ContentPlaybackStarter(context, playbackSessionViewModel).start()
        }
    }
    // The early return skips the effect and the PlayerView; both are composed on a later
    // composition that finds the controller set.
    if (controller == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingSpinner() }
        return
    }
    // Restarts when the controller, the current-page flag or the content changes; the previous
    // pass is disposed first, so its listener is removed and its playback paused before the new
    // pass sets up.
    DisposableEffect(controller, isCurrentPage, uiModel.contentId) {
        val endListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onContentRead()
            }
        }
        // All pages share one controller, so only the current page loads its movie; otherwise a
        // neighbouring page the pager composes would replace the shown movie.
        if (isCurrentPage) {
            controller.addListener(endListener)
            // setMediaItem replaces whatever the shared controller held, so the previous page's
            // movie is dropped before prepare and play start this one.
            controller.setMediaItem(playbackRequest(uiModel).toMediaItem(context))
            controller.prepare()
            controller.play()
            // The flag lives on the shared view model, so it outlives this page.
            playbackSessionViewModel.playbackStarted = true
            setFullScreen(true)
        }
        // Cleanup mirrors setup: the listener is always removed, but pausing and leaving full
        // screen happen only if this pass started playback, so an off-screen page never pauses the
        // shown movie.
        onDispose {
            controller.removeListener(endListener)
            if (isCurrentPage) {
                controller.pause()
                setFullScreen(false)
            }
        }
    }
    // Only the current page attaches the controller to its view and the others detach it, so the
    // one controller is never bound to two PlayerViews at once.
    AndroidView(
        factory = { PlayerView(it).apply { useController = true } },
        modifier = Modifier.fillMaxSize(),
        update = { it.player = if (isCurrentPage) controller else null },
    )
}

/** What the playback service is asked to play for [uiModel]. */
private fun playbackRequest(uiModel: VodScreenUiModel): ContentPlaybackRequest {
    // Maps the page and its movie into the service's request; this VOD path always sends isEnabled
    // true, isStreamingContent false and a null access session id.
    val content = uiModel.content
    return ContentPlaybackRequest(
        contentId = content.id,
        thumbnailUrl = uiModel.thumbnailUrl,
        title = uiModel.title,
        category = content.category,
        middleText = content.middleText,
        movieUrl = content.url,
        movieToken = content.akamaiHeaderToken,
        isEnabled = true,
        isStreamingContent = false,
        contentAccessSessionId = null,
    )
}

/** An image of the content at its own aspect ratio. */
@Composable
private fun RemoteContentImage(url: String, modifier: Modifier, ratio: Float = 16f / 9f) {
    // The painter is drawn centred inside the given bounds at ratio, which is 16:9 unless the
    // caller passes the content's own.
    Box(modifier, contentAlignment = Alignment.Center) {
        ContentSectionComposable(ratio, rememberAsyncImagePainter(url))
    }
}

/**
 * An image content goes through the shared pager at the ratio of its stored width and height.
 */
@Composable
private fun StillImages(content: ContentData.Image, isCurrentPage: Boolean, onContentRead: () -> Unit) {
    val ratio = imageRatio(content.imageWidth, content.imageHeight)
    ImagePager(content.imageUrls, ratio, isCurrentPage, onContentRead)
}

/**
 * Magazine pages use the same pager and ratio rule as still images; only the content type differs.
 */
@Composable
private fun MagazinePages(content: ContentData.Magazine, isCurrentPage: Boolean, onContentRead: () -> Unit) {
    val ratio = imageRatio(content.imageWidth, content.imageHeight)
    ImagePager(content.imageUrls, ratio, isCurrentPage, onContentRead)
}

/**
 * The images side by side, one a page, with the page dots below when there are several. The
 * content counts as read once its last image is shown.
 */
@Composable
private fun ImagePager(urls: List<String>, ratio: Float, isCurrentPage: Boolean, onContentRead: () -> Unit) {
    // The page count is read through the lambda, so the pager follows the list's size; an empty
    // list gives zero pages.
    val pagerState = rememberPagerState { urls.size }
    // Runs again whenever the page becomes current or the pager moves, and reports a read on
    // reaching the last index: with three URLs at page 2, with one URL at once. The coerce maps an
    // empty list's lastIndex of -1 to 0, so it also counts as read at once. Returning to the last
    // image reports again.
    LaunchedEffect(isCurrentPage, pagerState.currentPage) {
        if (isCurrentPage && pagerState.currentPage == urls.lastIndex.coerceAtLeast(0)) onContentRead()
    }
    Box(Modifier.fillMaxSize()) {
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            RemoteContentImage(urls[page], Modifier.fillMaxSize(), ratio)
        }
        // A single image gets no dots.
        if (urls.size > 1) {
            PageIndicator(
                count = urls.size,
                selectedIndex = pagerState.currentPage,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
                dotSize = DpSize(6.dp, 6.dp),
            )
        }
    }
}

/**
 * Falls back to 16:9 when either side is zero or negative; for example, 1080 by 1350 gives 0.8.
 */
private fun imageRatio(width: Long, height: Long): Float =
    if (width > 0 && height > 0) width.toFloat() / height else 16f / 9f

/** A content shown as a web page; it counts as read once shown. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun ContentWebPage(url: String, isCurrentPage: Boolean, onContentRead: () -> Unit) {
    // Counts as read each time the page becomes current, without waiting for the web page to load.
    LaunchedEffect(isCurrentPage) {
        if (isCurrentPage) onContentRead()
    }
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                // Script and DOM storage are on for the loaded page. The URL is loaded only in the
                // factory, which runs once when the view is created, so a later url for the same
                // view does not reload it.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
