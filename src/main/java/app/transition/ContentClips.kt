package app.transition

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

/**
 * Clipped drawing for the graph's Java draw lambdas (Compose's clipRect is inline and takes value
 * classes, so Java cannot call it).
 */
object ContentClips {
    /** Draws the content with everything above the top edge clipped away. */
    @JvmStatic
    fun drawContentClippedToTop(scope: ContentDrawScope) {
        scope.clipRect(left = -Float.MAX_VALUE, top = 0f, right = Float.MAX_VALUE, bottom = Float.MAX_VALUE) {
            scope.drawContent()
        }
    }
}
