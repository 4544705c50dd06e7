/*
 * Composable body that renders a LoadingPanel with a bottom padding of horizontalPadding and a
 * click callback kept in the composer's remembered slot. The callback, a
 * RequestAlarmPermissionAction, is rebuilt only when the viewModel or context instance changes or
 * when nothing has been stored yet.
 */
package app.npf2

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import onboarding.LoadingPanel

class PermissionBanner(
    val horizontalPadding: Dp,
    val viewModel: AlarmViewModel,
    val context: Context,
    val bannerVisible: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(bottom = horizontalPadding)
            composer.startReplaceGroup(-1298359654)
            val invalid = composer.changedInstance(viewModel) or composer.changedInstance(context)
            var callback = composer.rememberedValue()
            // Composer.Empty means no value has been remembered yet, as on first composition.
            if (invalid || callback === Composer.Empty) {
                callback = RequestAlarmPermissionAction(viewModel, context, bannerVisible)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            LoadingPanel.show(0, callback as Function0<Unit>, modifier, composer)
        }
    }
}
