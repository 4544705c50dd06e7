/*
 * Two composable placeholders that take a Modifier and draw nothing.
 */
package app.content.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val PagerHeader: @Composable (Modifier) -> Unit = {}

val PagerFooter: @Composable (Modifier) -> Unit = {}
