/*
 * Supplies a Compose composition local for the LocaleResolver, falling back to a fixed en-US
 * resolver when no provider sets one.
 */
package environment

import androidx.compose.runtime.staticCompositionLocalOf

import java.util.Locale

object LocaleResolverHolder {
    class EnglishLocaleResolver : LocaleResolver {
        override val appLocale get() = Locale("en", "US")
        override val languageLocale get() = Locale("en", "US")
        override val language get() = "en-US"
    }

    val shared = staticCompositionLocalOf<LocaleResolver> { EnglishLocaleResolver() }
}
