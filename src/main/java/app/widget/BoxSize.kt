/*
 * Clamps a requested size to at most 400 dp wide and a height of at most that width over a fixed
 * ratio, recomputing only when the size changes.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

val maxSize = 400.dp

@Composable
fun rememberSize(size: DpSize): DpSize = remember(size) {
    val width = min(size.width, maxSize)

    // Maintain aspect ratio
    DpSize(width, min(width / 2.1225805f, size.height))
}
