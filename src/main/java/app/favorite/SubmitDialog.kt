/*
 * Shows a delete confirmation while the state is Show and nothing for any other state. The two
 * buttons go to separate callbacks: the left one confirms with both ids, and the right one cancels
 * with a single key.
 */
package app.favorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.support.AppUtils
import app.support.Spacer
import app.theme2.AppThemes
import app.ui.components.CommonDialog
import app.ui.dialog.rememberDialogState
import app.ui.dialog.withDialogState

@Composable
fun showSubmitDialog(
    state: DeleteConfirmDialogState,
    onSubmit: (String?, String?) -> Unit,
    onCancel: (String) -> Unit
) {
    if (state is DeleteConfirmDialogState.Show) {
        // onSubmit may receive null for either id, while onCancel always gets a non-null string:
        // requestId, else recordId, else an empty string, so requestId null with recordId "r7"
        // yields "r7".
        CommonDialog(
            contentModifier = Modifier.withDialogState(rememberDialogState()),
            message = AppUtils.getString(R.string.want_to_delete_these_records),
            heading = AppUtils.getString(R.string.r_u_sure),
            cancelButtonText = AppUtils.getString(R.string.cancel),
            onLeftButtonClick = {
                onSubmit(state.recordId, state.requestId)
            },
            onRightButtonClick = {
                onCancel(state.requestId ?: state.recordId ?: "")
            },
            screen = {
                Image(
                    modifier = Modifier.size(78.dp),
                    painter = painterResource(R.drawable.ic_switch_off),
                    colorFilter = ColorFilter.tint(AppThemes.current().common.dialogIconTint),
                    contentDescription = null
                )
                Spacer(Modifier.height(30.dp))
            }
        )
    }
}
