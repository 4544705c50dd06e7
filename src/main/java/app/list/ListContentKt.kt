/*
 * Draws the entries of a lazy list for image panels and movie panels. Each entry is a Box sized by
 * its panel's aspect ratio. It layers a Coil image from ThemedSection (or, for movies, a player in
 * OptionalSlot) under a ListItemBody pinned to the bottom. rememberAnimationState gives each entry
 * a padding value taken from itemEntryOffset, which the image and player use as an inset. When an
 * entry's offset first reaches zero, it raises a GenerationCounter shared by all entries. The
 * movie entry also prepares playback through MoviePanelPlayerState and fades its still image out
 * once the player shows this item.
 */
package app.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import click.safeClickable
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import app.feed.ActionDispatcher
import imaging.applyCacheKeys
import app.content2.ContentPanel
import app.content2.ContentPanel.ImagePanel
import app.content2.ContentPanel.MoviePanel
import app.home.ui.MoviePanelPlayerState
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.appColors
import theme.appTypography
import app.ui.components.AutoSizeText

/**
 * Fills the width and derives the height from the ratio passed in as padding, so callers pass an
 * aspect ratio. For example, 1.5 gives a box one and a half times as wide as it is tall. Compose's
 * aspectRatio rejects a ratio of zero or below.
 */
@Composable
fun drawPlaceholder(
    padding: Float
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(
                ratio = padding,
                matchHeightConstraintsFirst = false
            )
            .background(
                color = LocalAppColors.current.surface.placeholder,
                shape = RectangleShape
            )
    )
}

@Composable
fun AnimatedContentItem(
    listState: LazyListState,
    contentId: String,
    index: Int,
    animationTracker: GenerationCounter,
    item: ImagePanel,
    showLabels: Boolean,
    onItemClick: ActionDispatcher,
    modifier: Modifier = Modifier
) {
    // The holder is keyed by contentId, so each distinct content gets its own padding value.
    val animationState = rememberAnimationState(
        listState = listState,
        uniqueId = contentId,
        index = index,
        animationTracker = animationTracker,
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(
                ratio = item.getAspectRatio(),
                matchHeightConstraintsFirst = false
            )
            .safeClickable(onClick = remember(onItemClick, item) { { onItemClick.dispatch(item) } })
    ) {

        // isNews goes into ThemedSection's showLabels parameter, so the animated start inset
        // applies only to news panels.
        ThemedSection(
            item.url,
            item.isNews,
            item.getAspectRatio(),
            animationState.padding.value
        )

        // Declared after the image, so it draws on top of it, pinned to the bottom edge.
        ListItemBody(
            item = item,
            showLabels = showLabels,
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )

    }

}

@Composable
fun ContentItemWithState(
    listState: LazyListState,
    contentId: String,
    index: Int,
    animationTracker: GenerationCounter,
    panel: MoviePanel,
    viewModel: MoviePanelPlayerState,
    showLabels: Boolean,
    onItemClick: ActionDispatcher,
    modifier: Modifier = Modifier
) {
    /** Item transition **/
    val animationState = rememberAnimationState(
        listState = listState,
        uniqueId = contentId,
        index = index,
        animationTracker = animationTracker
    )

    val itemId = panel.contentId
    // isPrepared uses plain remember and resets when the entry leaves composition, while hasError
    // is saveable and survives a restore. playbackPosition is also keyed by sessionId, so a new
    // session starts again at 0.
    val isPrepared = remember(itemId) { mutableStateOf(false) }
    val hasError = rememberSaveable(itemId) { mutableStateOf(false) }
    val playbackPosition = rememberSaveable(itemId, viewModel.sessionId) { mutableLongStateOf(0L) }

    // The listener gets the same state holders read below. The flags therefore reflect whatever it
    // stores, and it is only rebuilt when one of those holders changes.
    val playerListener = remember(viewModel, isPrepared, playbackPosition, hasError) {
        PlayerStateListener(viewModel, isPrepared, playbackPosition, hasError)
    }

    // Runs when viewModel changes. Preparing is skipped after a recorded error or once prepared,
    // and the saved position is passed in so playback can resume there.
    LaunchedEffect(viewModel) {
        if (!hasError.value && !isPrepared.value) {
            viewModel.prepare(panel, playbackPosition.longValue, playerListener)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(
                ratio = panel.getAspectRatio(),
                matchHeightConstraintsFirst = false
            )
            .safeClickable(onClick = remember(onItemClick, panel) { { onItemClick.dispatch(panel) } })
    ) {
        // The player takes the thumbnail's place once it is prepared for this item
        val showStatePanel = isPrepared.value &&
                !hasError.value &&
                viewModel.enabledItemId == itemId

        // Several entries may be prepared, but only the one whose contentId matches enabledItemId
        // shows the player in place of the image.
        if (showStatePanel) {
            // The player is inset by the animated padding, and news panels get the badge drawn
            // over it.
            OptionalSlot(
                show = panel.isNews,
                padding = animationState.padding.value
            ) {
                PlayerHelper(
                    contentId = panel.contentId,
                    playerState = viewModel
                )
            }
        }

        // Because this follows the player in the Box, the fading image covers the player until the
        // fade-out ends, and it fades back in when the player is dropped.
        AnimatedVisibility(
            visible = !showStatePanel,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ThemedSection(
                panel.staticImageUrl,
                panel.isNews,
                panel.getAspectRatio(),
                animationState.padding.value
            )
        }

        // Declared last, so the text overlay sits above both the player and the image.
        ListItemBody(
            item = panel,
            showLabels = showLabels,
            modifier = modifier
                .align(Alignment.BottomCenter)
        )
    }

}

/**
 * Builds one Coil request per composition from workId. Loading and error both show the placeholder
 * at the same aspect ratio, so the entry keeps its height whatever the outcome, and a loaded image
 * gets the start inset only when showLabels is true.
 */
@Composable
fun ThemedSection(
    workId: String?,
    showLabels: Boolean,
    aspectRatio: Float,
    padding: Float,
) {

    val requestBuilder = ImageRequest.Builder(LocalContext.current).data(workId)
    // Cache keys are set on the builder, so this must run before build().
    requestBuilder.applyCacheKeys(workId)
    val request = requestBuilder.build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        loading = { drawPlaceholder(aspectRatio) },
        success = {
            SubcomposeAsyncImageContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .then(
                        if (showLabels) Modifier.padding(start = padding.dp) else Modifier
                    )
            )
        },
        error = { drawPlaceholder(aspectRatio) },
    )
}

/**
 * slot1 is padded by padding dp on every side. When show is true, the badge is overlaid 12dp from
 * the top-start corner.
 */
@Composable
fun OptionalSlot(
    show: Boolean,
    modifier: Modifier = Modifier,
    padding: Float,
    slot1: @Composable () -> Unit,
){

    Box(modifier = modifier) {
        Box(modifier = Modifier.padding(padding.dp)) {
            slot1()
        }

        if (show) {
            // Declared after slot1 in the same Box, so the badge draws over it.
            Box(modifier = Modifier.padding(start = 12.dp, top = 12.dp)) {
                slot2()
            }
        }
    }
}

/**
 * Badge with an icon and a label.
 */
@Composable
fun slot2(){

    // The badge has an accent fill and an onAccent border. It holds a 20dp onAccent square with
    // the icon tinted accent, then a fixed 69dp-wide label area.
    Row(
        modifier = Modifier
            .background(appColors().main.accent, RectangleShape)
            .border(1.dp, appColors().main.onAccent, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(20.dp)
                .background(appColors().main.onAccent, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.viewed_information_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp, 16.dp),
                colorFilter = ColorFilter.tint(appColors().main.accent),
            )
        }

        Box(
            modifier = Modifier
                .height(20.dp)
                .width(69.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.emptyActivity),
                color = appColors().main.onAccent,
                style = appTypography().styles.text.label,
            )
        }
    }

}

/**
 * Lays out a colored bar, up to two caption lines and an auto-sized title, inset 18dp from the
 * start and 12dp from the bottom.
 */
@Composable
fun ListItemBody(
    item: ContentPanel,
    showLabels: Boolean,
    modifier: Modifier
) {

    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(start = 18.dp, end = 10.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The panel's label color tints the bar and both caption lines.
        val deviceColor = Color(item.getLabelColor())

        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 4.dp,
            color = deviceColor
        )

        Spacer(modifier = Modifier.width(14.dp))

        Column(
            modifier = Modifier.weight(1f)
        ) {

            if (item.hasTopText()) Text(
                text = item.getTopText(),
                color = deviceColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.styles.text.caption
            )

            // requireNotNull throws if hasMiddleText is true while middleText is null, so the two
            // must agree.
            if (item.hasMiddleText()) Text(
                text = requireNotNull(item.middleText),
                color = deviceColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.styles.text.caption
            )

            // The 4dp gap above the title appears only when some caption text is present.
            if (item.hasAnyText()) {
                Spacer(
                    modifier = Modifier
                        .height(4.dp)
                )
            }

            val primaryText = item.getTitle()

            AutoSizeText(
                text = primaryText,
                color = Color(item.getColors().title),
                style = LocalAppTypography.current.styles.text.title,
                fill = showLabels,
            )
        }

    }

}

/**
 * Returns a per-entry padding holder that follows the entry's offset from itemEntryOffset. It also
 * tracks canResist, which ensures an entry raises the shared generation at most once.
 */
@Composable
fun rememberAnimationState(
    listState: LazyListState,
    uniqueId: String,
    index: Int,
    animationTracker: GenerationCounter
): DpHolder {
    // origin is false only for index 0 or below; such entries never animate.
    val origin = index > 0
    // The first item and items that already played their entry animation start settled
    var canResist by remember(uniqueId) { mutableStateOf(!origin || index < animationTracker.generation) }

    // generation may have grown since this item was first remembered, so an item is marked
    // settled on recomposition as soon as its index falls below it. This only ever flips canResist
    // to true, never back.
    if (!canResist && (!origin || index < animationTracker.generation)) canResist = true

    // Keyed by uniqueId, so a slot reused for different content starts with a fresh holder.
    val animationState = remember(uniqueId) {
        DpHolder()
    }

    // The collector restarts if the list state, the id or origin changes, and stops when the entry
    // leaves composition.
    LaunchedEffect(
        listState,
        uniqueId,
        origin
    ){
        // Non-origin entries are pinned to zero padding and never touch the generation.
        if (!origin) {
            animationState.padding.value = 0f
            return@LaunchedEffect
        }
        // snapshotFlow re-reads itemEntryOffset whenever snapshot state it reads changes, emitting
        // only distinct values, and each one becomes the current padding.
        snapshotFlow { itemEntryOffset(listState, uniqueId) }
            .collect {
                animationState.padding.value = it
                // Only the first zero offset seen while canResist is false raises the generation;
                // later zeros, or an entry already below the generation, change nothing.
                if(it == 0f && !canResist) {
                    canResist = true
                    // generation only ever grows. For example, if index 3 settles while the
                    // count is 2, the count becomes 4; if index 1 settles later, it stays at 4.
                    synchronized(animationTracker) {
                        // The check and write happen under the tracker's lock, so two entries
                        // settling together cannot lower the value.
                        if (index >= animationTracker.generation) {
                            animationTracker.generation = index + 1
                        }
                    }
                }

            }
    }

    // The same holder is returned on every recomposition, and the values written by the collector
    // update it in place.
    return animationState
}
