/*
 * Gives the content lambda a modifier with 4dp of padding at the end and bottom, inside an
 * AnimatedVisibilityScope.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.MovieSpacerVisibilityContent(
    content: @Composable (modifier: Modifier) -> Unit
) {
    val dum = Modifier.padding(end = 4.dp, bottom = 4.dp)
    content(dum)
}
