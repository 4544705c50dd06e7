/*
 * Draws one line of text on a canvas and lets it move when the text is wider than its box.
 * rememberAutoSizeTextState measures the text once per text and style and keeps the result in an
 * AutoSizeTextState. The composable writes the box width and the enabled flag into that state, and
 * those writes recompose rememberAutoSizeTextState, which then decides whether AutoSizeEffect
 * runs.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Single line of text drawn on a canvas; while [enabled] and wider than its box, it scrolls (AutoSizeEffect).
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    style: TextStyle,
    enabled: Boolean = true
) {
    val textState = rememberAutoSizeTextState(text, style)

    AutoSizeText(
        state = textState,
        modifier = modifier,
        color = color,
        enabled = enabled
    )
}

@Composable
fun AutoSizeText(
    state: AutoSizeTextState,
    modifier: Modifier,
    color: Color,
    enabled: Boolean = true
) {
    // enabled reaches the state only after this composition commits, so rememberAutoSizeTextState
    // sees the new value on its next recomposition.
    LaunchedEffect(state, enabled) {
        state.enabled.value = enabled
    }

    // Remembered per state so onSizeChanged gets the same lambda on each recomposition; it stores
    // the box width in pixels for rememberAutoSizeTextState to read.
    val onTextLayout = remember(state) {
        { size: androidx.compose.ui.unit.IntSize -> state.containerWidth.floatValue = size.width.toFloat() }
    }

    Box(
        modifier = modifier.onSizeChanged(onTextLayout).clipToBounds(),
        contentAlignment = Alignment.TopStart
    ) {
        val density = LocalDensity.current
        // Rebuilt only when the state or color changes; the color is handed over as its raw packed
        // bits.
        val drawText = remember(state, color) {
            CanvasDrawer(state, color.value.toLong())
        }
        // The canvas is as tall as the measured line and as wide as the box; the box's
        // clipToBounds hides any part of the line outside it.
        Canvas(
            Modifier.height(with(density) { state.height.toDp() }).fillMaxWidth(1f),
            drawText
        )
    }
}

@Composable
fun rememberAutoSizeTextState(
    text: String,
    style: TextStyle
): AutoSizeTextState {
    val resolver = LocalFontFamilyResolver.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // The last argument is the measurer's layout cache size; the measurer is rebuilt when the font
    // resolver, density or layout direction changes.
    val textMeasurer = remember(resolver, density, layoutDirection, 8) {
        TextMeasurer(resolver, density, layoutDirection, 8)
    }

    val textState = remember(text, style) {
        // Measured as a single line without soft wrap
        val constraints = Constraints()
        val textLayoutResult = textMeasurer.measure(
            AnnotatedString(text),
            style,
            softWrap = false,
            maxLines = 1,
            constraints = constraints,
            layoutDirection = layoutDirection,
            density = density,
            fontFamilyResolver = resolver
        )
        AutoSizeTextState(textLayoutResult)
    }

    // Reading these in composition makes a new box width or enabled flag recompose this function.
    // Despite the names, optimalFontSize holds the box width and containerSize the text width.
    val isEnabled by textState.enabled
    val optimalFontSize = textState.containerWidth.floatValue
    val containerSize = textState.textWidth

    val needsResize = remember(isEnabled, containerSize, optimalFontSize) {
        // An unmeasured box (width 0) never scrolls; the line scrolls only while wider than the box.
        isEnabled && optimalFontSize > 0f && containerSize > optimalFontSize
    }

    // For a box 200 px wide, the end stops 40 px inside it and the line moves 260 px a second.
    val stepSize = optimalFontSize * 0.2f
    val maxFontSize = optimalFontSize * 1.3f

    // The resize effect does not run in inspection mode
    if (!LocalInspectionMode.current) {
        // A change in the decision, box width, text or style cancels the running effect and starts
        // a new one; stepSize and maxFontSize follow the box width, so that key covers them.
        LaunchedEffect(needsResize, optimalFontSize, text, style) {
            AutoSizeEffect(needsResize, textState, stepSize, maxFontSize)
        }
    }

    return textState
}
