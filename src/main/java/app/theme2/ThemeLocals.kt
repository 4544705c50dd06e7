package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/** AppThemes.LocalAppColors under the top-level names that screens import it by. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = AppThemes.LocalAppColors

val themeLocal: ProvidableCompositionLocal<AppColors> get() = AppThemes.LocalAppColors
