/*
 * Composable body for the content pager. It turns the detail state's image URLs and per-page
 * error-state managers into a list UI model and builds optional previous and next content slots
 * from the navigation ids. It remembers the fab-click and zoom callbacks. All of this goes to
 * ZoomablePager.Content with the pager state and load callback this lambda receives. Each optional
 * slot and remembered callback sits in its own replace group, keeping the slot table's shape the
 * same across recompositions.
 */
package app.contentdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.analytics.ContentTracker
import app.content.playback.PageSelection
import app.content.playback.SingleImage
import app.content.playback.ZoomableItemContentListUiModel
import app.content.playback.ZoomableItemContentUiModel
import app.pager.ZoomablePager

class PagerContent(
    val state: DetailState,
    val pageSelection: PageSelection,
    val onClose: () -> Unit,
    val onError: (Int, Throwable) -> Unit,
    val isOpen: MutableState<Boolean>,
    val onContentLoadSuccess: (Boolean) -> Unit,
    val isSwipeEnabled: MutableState<Boolean>,
    val onRetry: ContentTracker,
    val isVisible: () -> Unit,
    val showMenuOption: d0.g0_2,
    val onShowMenuOption: () -> Unit,
    val isZoomed: MutableState<Boolean>
) : Function4<J.g0_2, Function1<*, Unit>, Composer, Int, Unit> {

    override fun invoke(
        horizontalPagerState: J.g0_2,
        contentLoadSuccessCallback: Function1<*, Unit>,
        composer: Composer,
        changed: Int
    ) {
        // Bits 1-3 record whether the pager state changed, 4 if changed and 2 if same, unless the
        // caller already set them.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(horizontalPagerState)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4-6 do the same for the load-success callback by instance comparison: 32 if
        // changed, 16 if same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(contentLoadSuccessCallback)) 32 else 16
        }
        // Skips only when the masked bits equal 146 (2|16|128) and skipping is allowed. For
        // example, 0x92 skips, but 0x94 (pager state changed) masks to 144 and recomposes.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The swipe flag is read during composition, so a write to isSwipeEnabled recomposes
            // this body and changes showFloatingActionButton.
            val showFab = isSwipeEnabled.value

            // zip stops at the shorter list, so a URL without a manager, or a manager without a
            // URL, yields no page; every page gets the same image width and height.
            val itemContents = state.imageUrls.zip(state.errorStateManagers) { url, errorStateManager ->
                ZoomableItemContentUiModel(
                    shouldShowCropHandles = true,
                    errorResourceId = 0,
                    image = SingleImage(
                        url = url,
                        width = state.imageWidth,
                        height = state.imageHeight
                    ),
                    errorStateManager = errorStateManager
                )
            }
            val listUiModel = ZoomableItemContentListUiModel(
                itemContents = itemContents,
                showFloatingActionButton = showFab,
                direction = state.direction
            )
            // A null navigation or a null previous id leaves this slot null; the replace group is
            // still started and ended in both cases.
            val prevContentId = state.navigation?.previousContentId
            composer.startReplaceGroup(523685491)
            val prevContentComposable = prevContentId?.let {
                ComposableLambdaKt.c(
                    -1658582123,
                    PreviousEpisodeContent(it, onRetry, isOpen, isVisible, onContentLoadSuccess, showMenuOption),
                    composer
                )
            }
            composer.endReplaceGroup()

            // Same pattern for the next-content slot, which takes onShowMenuOption where the
            // previous slot takes isVisible.
            val nextContentId = state.navigation?.nextContentId
            composer.startReplaceGroup(523706283)
            val nextContentComposable = nextContentId?.let {
                ComposableLambdaKt.c(
                    -1756797842,
                    NextEpisodeButtonContent(it, onRetry, isOpen, onShowMenuOption, onContentLoadSuccess, showMenuOption),
                    composer
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(523679017)
            // The fab callback is rebuilt only when isOpen or onContentLoadSuccess changes, or
            // when the remembered slot is still empty.
            val fabInvalid = composer.changed(isOpen) or composer.changed(onContentLoadSuccess)
            var onFabClick = composer.rememberedValue()
            if (fabInvalid || onFabClick === Composer.Empty) {
                onFabClick = OverlayToggleAction(onContentLoadSuccess, showMenuOption, isOpen)
                composer.updateRememberedValue(onFabClick)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(523681027)
            // The zoom callback is keyed on onContentLoadSuccess alone, so it is rebuilt only when
            // that callback changes or on first composition.
            val zoomInvalid = composer.changed(onContentLoadSuccess)
            var onZoom = composer.rememberedValue()
            if (zoomInvalid || onZoom === Composer.Empty) {
                onZoom = ZoomStateChangeAction(isSwipeEnabled, isZoomed, onContentLoadSuccess, showMenuOption)
                composer.updateRememberedValue(onZoom)
            }
            composer.endReplaceGroup()

            // Packed flags keep the pager state's bits in Content's first slot (dirty and 0xe) and
            // shift the callback's bits by 12 into bits 16-18, the slot of its sixth argument.
            ZoomablePager.Content(
                horizontalPagerState,
                listUiModel,
                pageSelection,
                onClose,
                onError,
                contentLoadSuccessCallback,
                onFabClick as () -> Unit,
                null,
                onZoom as Function1<Boolean, Unit>,
                0.0f,
                4.0f,
                prevContentComposable,
                nextContentComposable,
                ComposableSingletons.supportingContent,
                composer,
                (dirty and 0xe) or ((dirty shl 12) and 0x70000),
                3078,
                640
            )
        }
    }
}
