package app.contentdetail

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun WebViewLifecycleEffect(webViewController: E1.X_2?, isForeground: MutableState<Boolean>) {
    // Keyed on the state's value, so each later value change
    // relaunches this effect.
    LaunchedEffect(isForeground.value) {
        // On SDK 30 and below, d() runs before the foreground or background call.
        if (Build.VERSION.SDK_INT <= 30) {
            webViewController?.let { it.a.d() }
        }
        if (isForeground.value) {
            webViewController?.let { it.a.e() }
        } else {
            webViewController?.let { it.a.a() }
        }
    }
}
