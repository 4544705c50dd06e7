/*
 * Defines a composable column of three localized labels, stacked top to bottom with 24 dp gaps and
 * aligned to the start edge.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import androidx.compose.ui.unit.dp

internal val TripleTextContent: @Composable () -> Unit = {
    Column(
        verticalArrangement =
            Arrangement.spacedBy(24.dp),
        horizontalAlignment =
            Alignment.Start
    ) {

        // The order of these three calls sets the display order: home, streaming, settings.
        Text(stringResource(R.string.home))

        Text(stringResource(R.string.streaming))

        Text(stringResource(R.string.settings))
    }
}
