/*
 * Groups the untyped list of item models with whether users may scroll it and the layout direction
 * used for scrolling.
 */
package app.content.playback

import androidx.compose.ui.unit.LayoutDirection

data class ZoomableItemContentListUiModel(
    val zoomableItemContentUiModelList: ArrayList<Any>,
    val userScrollEnabled: Boolean,
    val scrollDirection: LayoutDirection
)
