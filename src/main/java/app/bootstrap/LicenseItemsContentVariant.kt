/*
 * Renders one row of the licenses list with the same full width, 18dp horizontal and 14dp vertical
 * padding layout as LicenseItemsContent.
 */
package app.bootstrap

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LicenseItemsContentVariant(
    private val items: List<LicenseState.Item>,
) {
    @Composable
    fun invoke(scope: Any, index: Int) {
        // An index outside items throws, so the row count must come from this list's size.
        val item = items[index]
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 18.dp, vertical = 14.dp)
        renderInfo(item, modifier)
    }
}
