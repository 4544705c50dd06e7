package app.braneza

import android.net.Uri
import androidx.navigation.NavController

/**
 * Opens an address a web view page asked for as a new window (webViewDestination builds it with
 * [kind] 0): a content link opens the content's detail, the app's own pages a new web view, any
 * other address the browser (navigateOrHandleBraneZaOpeningUrl).
 */
class OpenUrlHandler(
  private val navController: NavController,
  private val onNavigate: (String, NavigationExtras) -> Unit,
  private val onBack: () -> Unit,
  private val onClose: () -> Unit,
  private val kind: Int,
) : (Uri) -> Unit {
  override fun invoke(uri: Uri) {
    navController.navigateOrHandleBraneZaOpeningUrl(uri, onNavigate, onBack, onClose, fullscreen = false)
  }
}
