/*
 * Mirrors the host lifecycle into content-access session state for analytics. One composable marks
 * a shared SessionLifecycleState active on resume and inactive on pause or disposal. Another
 * passes the access session to a leave callback on pause and whenever its keys change. A third
 * renews the session when the content changes or a page settles.
 */
package app.content.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import analytics.ContentId
import analytics.ContentType
import analytics.AccessSessionId
import timber.log.Timber

@Composable
fun ContentAccessSessionLifecycleEffect(
  sessionLifecycleState: MutableState<SessionLifecycleState>,
  currentRoute: MutableState<ContentType>,
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME, lifecycleOwner) {
    // The route is read from currentRoute only at resume, so a route change while the screen stays
    // resumed is not recorded until the next resume.
    sessionLifecycleState.value = sessionLifecycleState.value.copy(isActive = true, route = currentRoute.value)
  }
  LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, lifecycleOwner) {
    sessionLifecycleState.value = sessionLifecycleState.value.copy(isActive = false)
  }

  // Keyed on Unit, so this runs only when the composable leaves composition, marking the session
  // inactive even if no pause came first.
  DisposableEffect(Unit) {
    onDispose {
      Timber.tag("ContentAnalytics")
      Timber.d("ContentAccessSessionLifecycleEffect[onDispose]")
      sessionLifecycleState.value = sessionLifecycleState.value.copy(isActive = false)
    }
  }
}

@Composable
fun ContentLeaveEffect(
  contentAccessSession: AccessSessionId?,
  sendContentLeaveIfNeeded: (AccessSessionId?) -> Unit,
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  // onDispose captures the session from the composition that started this effect, so when a key
  // changes, the previous session is passed to the callback.
  DisposableEffect(contentAccessSession?.value?.let { ContentId(it) }, contentAccessSession?.isAccessed) {
    onDispose {
      sendContentLeaveIfNeeded(contentAccessSession)
    }
  }
  LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, lifecycleOwner) {
    sendContentLeaveIfNeeded(contentAccessSession)
  }
}

@Composable
fun RenewSessionEffect(
  currentPage: Int,
  targetPage: Int,
  contentId: Int,
  forceRenew: Boolean,
  renewContentAccessSession: suspend () -> Unit,
) {
  // Both values are saved across recreation, so a restored screen does not renew again, and -1
  // makes the first run renew. Example: after a renew at page 0, target 3 with current 0 does
  // nothing, and current reaching 3 renews and stores 3.
  val lastPage = rememberSaveable { mutableIntStateOf(-1) }
  val lastContentId = rememberSaveable { mutableIntStateOf(-1) }
  LaunchedEffect(currentPage, targetPage, contentId, forceRenew) {
    // Renew when the content changes, when the target page newly settles on the current page, or when forced.
    if (contentId != lastContentId.intValue || (targetPage == currentPage && targetPage != lastPage.intValue) || forceRenew) {
      lastPage.intValue = targetPage
      lastContentId.intValue = contentId
      renewContentAccessSession()
    }
  }
}
