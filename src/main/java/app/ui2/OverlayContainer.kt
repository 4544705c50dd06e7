package app.ui2

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The root container of the navigation graph. The graph's destinations set fullScreen while a movie
 * plays full screen; the system bars are hidden then and shown again when it is cleared.
 */
@Composable
fun OverlayContainer(
    fullScreen: Boolean,
    content: @Composable () -> Unit,
) {
    val window = (LocalContext.current as? Activity)?.window
    // Keyed on the flag, so the bars are toggled only when it flips. Without an Activity window
    // nothing is toggled.
    LaunchedEffect(window, fullScreen) {
        if (window != null) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            if (fullScreen) {
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        content()
    }
}
