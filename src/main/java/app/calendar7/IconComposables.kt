/*
 * Exposes the light and dark calendar icons as composable lambdas that can be passed where an icon
 * slot is expected.
 */
package app.calendar7

import androidx.compose.runtime.Composable

object IconComposables {
    val lightIcon: @Composable () -> Unit = {
        LightIconComposable()
    }

    val darkIcon: @Composable () -> Unit = {
        DarkIconComposable()
    }
}
