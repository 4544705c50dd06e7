package app.ui2

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun WindowSecureFlagEffect(enabled: Boolean, window: Window?) {
  // Keyed on both values so the flag follows changes; a null window skips both branches.
  LaunchedEffect(enabled, window) {
    // FLAG_SECURE keeps the window content out of screenshots and screen recordings.
    if (enabled) {
      window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    } else {
      window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
  }
}
