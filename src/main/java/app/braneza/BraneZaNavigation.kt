/*
 * Opens a URI inside the app where possible and in the system browser otherwise. UrlMatcher turns
 * the URI into a target, and UrlNavigator dispatches it using the caller's callbacks plus two
 * local handlers: openBraneZa navigates to the web view route, and launchNativeBrowser fires an
 * ACTION_VIEW intent. When UrlNavigator returns false, the original URI goes to the browser as a
 * final fallback.
 */
package app.braneza

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import analytics.ScreenName
import kotlinx.serialization.json.Json
import timber.log.Timber

fun NavController.navigateOrHandleBraneZaOpeningUrl(
  uri: Uri,
  onNavigate: ((String, NavigationExtras) -> Unit)?,
  onBack: (() -> Unit)?,
  onClose: (() -> Unit)?,
  screenName: ScreenName? = null,
  fullscreen: Boolean,
  cookieToken: String? = null,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  fun launchNativeBrowser(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
      // NEW_TASK lets startActivity succeed when the NavController's context is not an Activity.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Any exception from startActivity, such as no app able to handle the URI, is logged instead
    // of crashing.
    val safeLaunch = kotlin.runCatching {
      context.startActivity(intent)
    }
    safeLaunch.onFailure { cause ->
      Timber.tag("BraneZaNavigation").e(cause, "Open failed: $uri")
    }
  }

  fun openBraneZa(uri: Uri) {
    val shellUri = Uri.Builder().apply {
      path("nintendo_web_view")
      // appendPath encodes the whole URL as one path segment, so it fills the {url_to_open}
      // placeholder in BraneZa.key.
      appendPath(uri.toString())
      if (screenName != null) {
        // The screen name is sent as JSON, and the destination decodes it with the same
        // serializer.
        appendQueryParameter("screen_name", Json.encodeToString(ScreenName.serializer(), screenName))
      }
      if (cookieToken != null) {
        appendQueryParameter("cookie_token", cookieToken)
      }
      appendQueryParameter("fullscreen", fullscreen.toString())
    }.build().toString()
    navigate(shellUri, builder)
  }

  val target = UrlMatcher.match(context, uri)
  val allHandled = UrlNavigator.navigate(
    target,
    null,
    onNavigate,
    onBack,
    onClose,
    ::launchNativeBrowser,
    null,
    ::openBraneZa,
    ::launchNativeBrowser
  )
  if (!allHandled) {
    launchNativeBrowser(uri)
  }
}
