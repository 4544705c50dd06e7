/*
 * Exposes AppLocals.typographyLocal under a page-level name so page theming can provide and read
 * the same typography.
 */
package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf

val LocalPageSpacing = AppLocals.typographyLocal
