package app.ui2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The per-element factory of safeClickable: a clickable whose clicks go through the
 * LocalThrottledClick of the composition, so a click sooner than throttleMillis after the last
 * one is dropped. Without an indication the composition's LocalIndication is used.
 */
fun ComposedScrollable(
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    throttleMillis: Long,
    onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    val throttledClick = LocalThrottledClick.current
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = indication ?: LocalIndication.current,
        enabled = enabled,
        role = role,
        onClick = { throttledClick.throttle(throttleMillis, onClick) },
    )
}

/**
 * The factory of the safeClickable overload that takes its interaction source from the caller;
 * clicks are throttled with the default delay.
 */
fun ComposedClickable(
    interactionState: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    val throttledClick = LocalThrottledClick.current
    clickable(
        interactionSource = interactionState ?: remember { MutableInteractionSource() },
        indication = indication,
        enabled = enabled,
        onClick = { throttledClick.throttle(action = onClick) },
    )
}
