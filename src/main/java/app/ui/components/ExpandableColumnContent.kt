/*
 * Lays out a full-width column with a header section and, below it, an item section. Each section
 * is drawn under its own text style. The items list only decides whether the item section appears,
 * because itemContent is not given the list.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Items is typed List<*> because only its emptiness is read.
 */
class ExpandableColumnContent(
    private val alignment: Alignment.Horizontal,
    private val headerStyle: TextStyle,
    private val items: List<*>,
    private val itemStyle: TextStyle,
    private val headerContent: ComposableLambda,
    private val itemContent: ComposableLambda,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = alignment,
        ) {
            // The header is always drawn, even when there are no items.
            ProvideTextStyle(headerStyle) { headerContent(currentComposer, 0) }
            // The item section is only shown when there is something to list.
            if (items.isNotEmpty()) {
                // A 24 dp gap separates the header from the items. The gap disappears together
                // with the item section.
                Spacer(Modifier.height(24.dp))
                ProvideTextStyle(itemStyle) { itemContent(currentComposer, 0) }
            }
        }
    }
}
