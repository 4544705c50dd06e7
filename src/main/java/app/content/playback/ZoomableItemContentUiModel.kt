/*
 * Holds the layout flag, bottom padding, item and optional error holder that a zoomable item's
 * content needs.
 */
package app.content.playback

import androidx.compose.ui.unit.Dp
import app.errors.ErrorStateHolder

data class ZoomableItemContentUiModel(
    val isEdgeToEdgeLayout: Boolean,
    val contentAreaBottomPadding: Dp,
    val zoomableItem: ZoomableItem,
    val errorStateHolder: ErrorStateHolder?
) {
    /**
     * Lists all four properties in declaration order, for example starting with
     * isEdgeToEdgeLayout=true.
     */
    override fun toString(): String {
        return "ZoomableItemContentUiModel(" +
                "isEdgeToEdgeLayout=$isEdgeToEdgeLayout, " +
                "contentAreaBottomPadding=$contentAreaBottomPadding, " +
                "zoomableItem=$zoomableItem, " +
                "errorStateHolder=$errorStateHolder" +
                ")"
    }
}
