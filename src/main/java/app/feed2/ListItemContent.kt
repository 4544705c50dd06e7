/*
 * Returns a lazy-list item body that puts a 32 dp spacer below each entry except the last.
 */
package app.feed2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun ListItemContent(
    lastIndex: Int,
    items: LinkedHashMap<*, *>,
): @Composable LazyItemScope.() -> Unit = {
    // No spacing after the final entry
    if (lastIndex != items.size - 1) {
        // With 3 entries, lastIndex 0 and 1 get the spacer and 2 does not.
        Spacer(Modifier.height(32.dp))
    }
}
