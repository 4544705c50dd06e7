/*
 * Builds the pager of zoomable magazine images for a content-detail section. Each content URL
 * becomes one item, sized from the section model, and the list carries a local overlay flag. The
 * error, overlay-timeout and overlay-toggle handlers are wrapped in remembered callback objects.
 * Everything is then handed to ZoomableItemContentList along with the pager state.
 */
package app.contentdetail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.content.playback.PageSelection
import app.content.playback.PlaybackErrorCallback
import app.content.playback.SingleImage
import app.content.playback.ZoomableItemContentListUiModel
import app.content.playback.ZoomableItemContentUiModel
import app.contentdetail.ContentDetailUiModel.MagazineContentUiModel
import app.zoomable.ZoomableItemContentList

class MagazineSectionContent(
    private val contentInfo: MagazineContentUiModel,
    private val isGrid: Boolean,
    private val colors: PagerState,
    private val onDismiss: () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val visibilityState: MutableState<Boolean?>,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val onOverlayToggle: (Boolean) -> Unit,
    private val expandedState: MutableState<Boolean?>,
    private val scope: d0.g0_2,
    private val overlayState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(
        topOffset: Dp,
        onChangeImageSize: (Dp) -> Unit
    ) {
        // This local overlay flag starts as shown and is kept across recompositions. Its value is
        // read while building the list, so a change to it recomposes this function and rebuilds
        // the list.
        val showOverlay = remember { mutableStateOf(true) }

        val expanded = isExpanded(expandedState)

        // One zoomable item per content URL, all sharing the section's image size
        val items = contentInfo.contentUrls.map { url ->
            ZoomableItemContentUiModel.RegularOne(
                istate = expanded,
                topOffset = topOffset,
                src = SingleImage(url, contentInfo.sizeWidth, contentInfo.sizeHeight),
                colors = null
            )
        }

        val list = ZoomableItemContentListUiModel(
            items = items,
            showOverlay = showOverlay.value,
            layoutDirection = LayoutDirection.Ltr
        )

        val position = if (isGrid) PageSelection.AllPage else PageSelection.NoOp

        // Callbacks
        val stableOnError = remember(onError) { PlaybackErrorCallback(1, onError) }
        // Rebuilt only when the visibility state or its listener changes, so the list receives the
        // same object across ordinary recompositions.
        val stableOnVisibilityChanged = remember(visibilityState, onVisibilityChanged) {
            OverlayVisibilityCallback(onVisibilityChanged, scope, visibilityState)
        }
        // The callback gets the same showOverlay state the list reads, which ties the toggle to
        // the value shown in the list.
        val stableOnToggle = remember(onOverlayToggle) {
            OverlayToggleCallback(showOverlay, overlayState, onOverlayToggle, scope)
        }

        ZoomableItemContentList(
            colors,
            list,
            position,
            onDismiss,
            stableOnError,
            onOverlayTimeout = stableOnVisibilityChanged,
            onChangeImageSize = onChangeImageSize,
            onOverlayToggle = stableOnToggle
        )
    }
}
