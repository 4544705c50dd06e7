/*
 * Returns AnimatedVisibilityScope content that calls the given composable with a modifier adding
 * 4dp padding only at the end and bottom edges.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedFadeContent(animationSpec: @Composable (Modifier) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
  animationSpec(Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 4.dp))
}
