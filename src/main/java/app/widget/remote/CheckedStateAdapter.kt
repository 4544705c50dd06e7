package app.widget.remote

import androidx.glance.action.ActionParameters
import Z1.f_2
import android.os.Build

class CheckedStateAdapter(
    private val options: ActionOptions,
) : (ActionParameters) -> ActionParameters {
    override fun invoke(parameters: ActionParameters): ActionParameters {
        // Below API 31 a copy of the parameters gets the checked extra set to true
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            f_2(parameters.a().toMutableMap()).apply {
                a[CheckedExtraKey.CHECKED] = true
            }
        } else {
            // From API 31 the platform fills the checked extra with the real state, so parameters
            // pass through unchanged.
            parameters
        }
    }
}
