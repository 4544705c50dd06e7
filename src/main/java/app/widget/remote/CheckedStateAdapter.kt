package app.widget.remote

import Z1.c_2
import Z1.f_2
import android.os.Build

class CheckedStateAdapter(
    private val options: ActionOptions,
) : (c_2) -> c_2 {
    override fun invoke(parameters: c_2): c_2 {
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
