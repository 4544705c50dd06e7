/*
 * Supplies a W_2 to composables: a value provided through lifecycleOwnerLocal wins, otherwise
 * findViewTreeOwner on the current LocalView is used, and either path may yield null.
 */
package compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.W_2
import viewtree.findViewTreeOwner

object LifecycleOwnerResolver {

    val lifecycleOwnerLocal = staticCompositionLocalOf<W_2?> { null }

    @Composable
    fun resolveLifecycleOwner(): W_2? = lifecycleOwnerLocal.current ?: LocalView.current.findViewTreeOwner()
}
