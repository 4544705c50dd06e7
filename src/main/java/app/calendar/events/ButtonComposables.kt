/*
 * Holds a shared button label lambda that shows the localized okay string in bold medium paragraph
 * style, for a button's RowScope content slot.
 */
package app.calendar.events

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.LocalPageSpacing

object ButtonComposables {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.okay),
            style = LocalPageSpacing.current.paragraph.bold.md,
        )
    }
}
