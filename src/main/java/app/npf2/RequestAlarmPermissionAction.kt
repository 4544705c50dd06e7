/*
 * Click handler that requests the permission through the view model, with the context cast to
 * Activity, then sets dialogShown to false; a non-Activity context throws.
 */
package app.npf2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

class RequestAlarmPermissionAction(
    val viewModel: AlarmViewModel,
    val context: Context,
    val dialogShown: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val activity = context as Activity
        viewModel.requestPermission(activity, true)
        dialogShown.value = false
    }
}
