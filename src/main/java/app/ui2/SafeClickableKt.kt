/*
 * Two Modifier extensions that build click handling through composed, so each use site gets its
 * own remembered state. One passes a throttle interval, 500 ms by default, to ComposedScrollable.
 * The other passes an interaction source to ComposedClickable.
 */
package app.ui2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role


/**
 * Because this is static, providing a new value recomposes the whole subtree under the provider.
 * Without a provider, a fresh ThrottledClick is the default.
 */
val LocalThrottledClick = staticCompositionLocalOf { ThrottledClick() }

fun Modifier.safeClickable(
  throttleMillis: Long = 500L,
  enabled: Boolean = true,
  role: Role? = null,
  indication: Indication? = null,
  onClick: () -> Unit
): Modifier = composed(
  inspectorInfo = NoInspectorInfo,
  factory = ComposedScrollable(indication, enabled, role, throttleMillis, onClick)
)

fun Modifier.safeClickable(
  interactionState: MutableInteractionSource?,
  indication: Indication?,
  enabled: Boolean = true,
  onClick: () -> Unit
): Modifier = composed(
  inspectorInfo = NoInspectorInfo,
  factory = ComposedClickable(interactionState, indication, enabled, onClick)
)
