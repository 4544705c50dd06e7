/*
 * Defines a composable that shows one localized error text about a required IP.
 */
package app.settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R

internal val SingleTextContent: @Composable () -> Unit = {
    Text(
        text = stringResource(
            R.string.set_ip_error_required
        )
    )
}
