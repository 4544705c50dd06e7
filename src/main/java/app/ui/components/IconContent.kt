/*
 * Wraps a drawable resource in a Material3 Icon and returns it as a composable lambda, ready to be
 * passed as slot content.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

fun iconContent(
    resId: Int,
    modifier: Modifier,
    tint: Color
): @Composable () -> Unit = {
    Icon(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}
