package app.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import android.view.View
import app.theme2.LocalAppColors

/**
 * The status and navigation bars of the activity that shows the screen. [applyDefaultColors] gives
 * them the theme's default look: dark icons on the light home background when the theme's status
 * bar colour says so, and visible bars.
 */
class SystemBarsController(
    private val activity: Activity?,
    private val view: View,
    private val lightBars: Boolean,
) {
    fun applyDefaultColors() {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = lightBars
            isAppearanceLightNavigationBars = lightBars
            show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Shows or hides the status and navigation bars. */
    fun setSystemBarsVisible(visible: Boolean) = setBarsVisible(WindowInsetsCompat.Type.systemBars(), visible)

    /** Shows or hides the navigation bar only. */
    fun setNavigationBarVisible(visible: Boolean) = setBarsVisible(WindowInsetsCompat.Type.navigationBars(), visible)

    private fun setBarsVisible(types: Int, visible: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, view).apply {
            if (visible) show(types) else hide(types)
        }
    }
}

@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val context = LocalContext.current
    val view = LocalView.current
    val lightBars = LocalAppColors.current.statusBarColor.isAppearanceLightStatusBarHome
    return remember(context, view, lightBars) { SystemBarsController(context.findActivity(), view, lightBars) }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
