/*
 * Builds a suspend block that runs ResetGestureLauncher on the session and waits for it, unless
 * skipReset is set.
 */
package app.content.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

fun RequestSessionCoroutine(
  skipReset: Boolean,
  session: TransformState
): suspend CoroutineScope.() -> Unit = {
  if (!skipReset) {
    coroutineScope(ResetGestureLauncher(session))
  }
}
