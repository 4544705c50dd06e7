/*
 * Provides a static composition local whose default value is null.
 */
package app.holder

import androidx.compose.runtime.staticCompositionLocalOf

object SharedStateHolder {

    val lazyNull = staticCompositionLocalOf { null }
}
