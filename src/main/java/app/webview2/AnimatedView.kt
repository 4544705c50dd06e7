/*
 * Shows a platform view full screen, centered on the theme's common background. It fades the view
 * in when one is given and fades it out when the argument becomes null.
 */
package app.webview2

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.theme2.AppThemes

@Composable
fun showAnimatedView(
  view: View?,
  modifier: Modifier.Companion,
) =
  AnimatedVisibility(
    visible = view != null,
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    Box(
      modifier = Modifier.fillMaxSize().background(AppThemes.themeLocal.current.setting.commonBg),
      contentAlignment = Alignment.Center,
    ) {
      // The factory runs only when AndroidView first enters composition, and that happens only
      // while visible is true, so view is non-null there. The factory does not rerun if view later
      // changes.
      AndroidView(factory = { requireNotNull(view) })
    }
  }
