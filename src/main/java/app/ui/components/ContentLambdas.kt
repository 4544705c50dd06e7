/*
 * Holds one private composable lambda that draws an empty 16 dp box clipped to a circle, with no
 * other content.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

private val contentLambda: @Composable () -> Unit = { Box(Modifier.clip(CircleShape).size(16.dp)) }
