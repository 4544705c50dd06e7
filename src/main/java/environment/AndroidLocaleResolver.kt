/*
 * Resolves locales through the Android context, reading the application's LocaleSource and a
 * language string resource.
 */
package environment

import android.content.Context
import com.jaldavan.aquavast.R

import java.util.Locale

class AndroidLocaleResolver(private val context: Context) : LocaleResolver {
    /**
     * Uses the default locale when the application isn't a LocaleSource or its locale is null.
     */
    override val appLocale get() = (context.applicationContext as? LocaleSource)
        ?.locale ?: SupportedLocales.DEFAULT_LOCALE

    override val languageLocale
        get() = Locale.Builder()
            .setLanguageTag(language)
            .build()

    override val language get() = context.getString(R.string.language)
}
