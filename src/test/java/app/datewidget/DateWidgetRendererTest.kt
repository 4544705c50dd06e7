/*
 * Checks DateWidgetRenderer.flipAlignment: with isRtl true, the start and end sides trade places
 * and the vertical part is kept; with isRtl false, the alignment comes back unchanged.
 */
package app.datewidget

import androidx.glance.layout.Alignment
import org.junit.Assert.assertEquals
import org.junit.Test

class DateWidgetRendererTest {

    @Test
    fun rightToLeftSwapsStartAndEndOnly() {
        assertEquals(Alignment.TopEnd, DateWidgetRenderer.flipAlignment(Alignment.TopStart, isRtl = true))
        assertEquals(Alignment.BottomStart, DateWidgetRenderer.flipAlignment(Alignment.BottomEnd, isRtl = true))
        // Centered alignments have no side to swap.
        assertEquals(Alignment.Center, DateWidgetRenderer.flipAlignment(Alignment.Center, isRtl = true))
        assertEquals(Alignment.BottomCenter, DateWidgetRenderer.flipAlignment(Alignment.BottomCenter, isRtl = true))
    }

    @Test
    fun leftToRightKeepsTheAlignment() {
        assertEquals(Alignment.TopStart, DateWidgetRenderer.flipAlignment(Alignment.TopStart, isRtl = false))
    }
}
