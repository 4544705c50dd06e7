/*
 * Provides a dimension scale through composition and a helper that multiplies by it.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local with a default of 8f, used when no provider sets it.
 */
val LocalDimensionScale = staticCompositionLocalOf<Float> { 8f }


@Composable
fun Preview(content: @Composable () -> Unit) {
    BoxWithConstraints {
        content()
    }
}

/**
 * With the default scale, scaleDp(3) returns 8f × 3 = 24f.
 */
@Composable
fun scaleDp(value: Int): Float = LocalDimensionScale.current * value
