/*
 * Shows the error state as just a top bar and a divider. The bar's back action is wired to
 * onRetry, so pressing back runs the retry callback.
 */
package app.calendar4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.AppDivider
import components.AppTopBar
import extensions.topBarModifier
import style.LocalAppStyle

@Composable
internal fun ErrorRetryContent(
    onRetry: () -> Unit
) {
    Column {

        AppTopBar(
            title = stringResource(id = 2131820643),
            modifier = topBarModifier(),
            onBack = onRetry
        )

        // The divider colour is read from the LocalAppStyle composition local, not from appColors.
        AppDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppStyle.current.palette.divider
        )
    }
}
