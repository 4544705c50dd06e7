package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * What the screens read of the theme that PageHost provides: the colour set of the current skin
 * and the scaled typography.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = AppThemes.LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalPageSpacing.current
}
