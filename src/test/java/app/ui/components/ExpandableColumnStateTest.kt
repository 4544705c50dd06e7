/*
 * Checks ExpandableColumnState's derived values as plain objects, with no composition. While
 * collapsed, visibleItems is cut to defaultDisplayLimitCount; hasMoreItems depends on the item
 * count against the limit, not on whether the list is expanded.
 */
package app.ui.components

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpandableColumnStateTest {

    @Test
    fun collapsedShowsTheLimitAndExpandedShowsAllWhileTheFooterStays() {
        val items = listOf("a", "b", "c", "d")

        val collapsed = ExpandableColumnState(items, isExpand = false, defaultDisplayLimitCount = 2)
        assertEquals(listOf("a", "b"), collapsed.visibleItems)
        assertTrue(collapsed.hasMoreItems)

        val expanded = collapsed.copy(isExpand = true)
        assertEquals(items, expanded.visibleItems)
        // The footer (shown while hasMoreItems) stays after expanding, so the list can fold back.
        assertTrue(expanded.hasMoreItems)
    }

    @Test
    fun aListWithinTheLimitHasNoFooter() {
        // Exactly at the limit: two items with a limit of two count as fitting, so there is no
        // footer.
        val state = ExpandableColumnState(listOf(1, 2), isExpand = false, defaultDisplayLimitCount = 2)
        assertEquals(listOf(1, 2), state.visibleItems)
        assertFalse(state.hasMoreItems)
    }
}
