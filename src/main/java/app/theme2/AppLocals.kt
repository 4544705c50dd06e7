/*
 * Typography composition local with no default; reading it without a provider throws.
 */
package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf

internal object AppLocals {
    val typographyLocal = staticCompositionLocalOf<AppTypography> {
        throw IllegalStateException()
    }
}
