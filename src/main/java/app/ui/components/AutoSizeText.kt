package app.ui.components

import O0.G0_2
import O0.r0_2
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import w.x_2

/**
 * Single line of text drawn on a canvas; while [enabled], its font size is adjusted to its container.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Long,
    style: TextStyle,
    enabled: Boolean = true
) {
    val textState = rememberAutoSizeTextState(text, style)

    AutoSizeTextLayout(
        state = textState,
        modifier = modifier,
        color = color,
        enabled = enabled
    )
}

@Composable
fun AutoSizeTextLayout(
    state: AutoSizeTextState,
    modifier: Modifier,
    color: Long,
    enabled: Boolean = true
) {
    // Copies the flag into the state after composition; rememberAutoSizeTextState reads it from
    // there to decide whether to resize.
    LaunchedEffect(enabled) {
        state.enabled.value = enabled
    }

    val onTextLayout = remember(state) {
        ChangeListener(0, state)
    }

    Box(
        modifier = F0.c_2.j(androidx.compose.ui.layout.c_2.a(modifier, onTextLayout)),
        contentAlignment = p0.c_2.a_2.a
    ) {
        val density = r0_2.h_3.current
        val drawText = remember(state, color) {
            CanvasDrawer(state, color)
        }
        x_2.a(
            g_2.c(g_2.e(Modifier, density.s(state.height)), 1f),
            drawText
        )
    }
}

@Composable
fun rememberAutoSizeTextState(
    text: String,
    style: TextStyle
): AutoSizeTextState {
    val resolver = r0_2.k_2.current
    val density = r0_2.h_3.current
    val layoutDirection = r0_2.n_3.current
    val textMeasurer = remember(resolver, density, layoutDirection, 8) {
        TextMeasurer(resolver, density, layoutDirection, 8)
    }

    // A change of text or style builds a new state, so values held by the previous one are not
    // carried over.
    val textState = remember(text, style) {
        // Measured as a single line without soft wrap
        val constraints = m1.b_2.b(0, 0, 15)
        val textLayoutResult = TextMeasurer.a(
            textMeasurer,
            AnnotatedString(text),
            style,
            false,
            1,
            constraints,
            textMeasurer.c,
            textMeasurer.b,
            textMeasurer.a,
            32
        )
        AutoSizeTextState(textLayoutResult)
    }

    val isEnabled by textState.enabled
    val optimalFontSize = textState.fontSize.l()
    val containerSize = textState.containerSize

    val needsResize = remember(isEnabled, containerSize, optimalFontSize) {
        // A non-positive measured size never triggers a resize.
        isEnabled && optimalFontSize > 0f && containerSize > optimalFontSize
    }

    // For a measured size of 20, each step is 4 and the size is capped at 26.
    val stepSize = optimalFontSize * 0.2f
    val maxFontSize = optimalFontSize * 1.3f

    // The resize effect does not run in inspection mode
    if (!G0_2.a_5.current) {
        // Any key change cancels the running effect and starts a new one with the current step and
        // cap.
        LaunchedEffect(needsResize, optimalFontSize, text, style) {
            AutoSizeEffect(needsResize, textState, stepSize, maxFontSize)
        }
    }

    return textState
}
