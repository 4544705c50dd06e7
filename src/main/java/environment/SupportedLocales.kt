package environment

import locale.SupportedLocales as SupportedLocaleTags

import android.os.LocaleList
import android.util.Log

import java.util.Locale

/**
 * Narrows the OS locale list to the locales the app supports and caches the result.
 */
class SupportedLocales {
    @Volatile var cachedLocales: LocaleList? = null

    /**
     * Returns the supported locales, computing them once from [provideLocaleList].
     */
    fun getCachedLocales(provideLocaleList: () -> LocaleList): LocaleList {
        // Fast path without locking; Volatile makes a value stored inside the lock visible here.
        cachedLocales?.let { return it }

        // The second null check keeps concurrent first calls from computing twice; later providers
        // are ignored once a result is cached.
        synchronized(this) {
            return cachedLocales ?: filterSupported(provideLocaleList()).also {
                cachedLocales = it
            }
        }
    }

    companion object {
        /**
         * Keeps the locales whose language is supported, mapping English ones to the
         * variant used in their country. When none is supported, the first locale with
         * a mapped country is used, else [DEFAULT_LOCALE].
         */
        fun filterSupported(values: LocaleList): LocaleList {
            Log.i("SupportedLocaleListContainer", values.toString())
            val result = buildList {
                for (index in 0 until values.size()) {
                    val locale = values[index]
                    // Unsupported languages are dropped; English becomes its country's variant,
                    // e.g. en-SG to en-US, en-MY to en-GB. Duplicates this creates are removed by
                    // distinct, keeping the first.
                    if (locale.language in SUPPORTED_LANGUAGES) {
                        val mapped = findCountryLocale(locale)
                            ?.takeIf { locale.language == Locale.ENGLISH.language }
                        add(mapped ?: locale)
                    }
                }

                // Nothing supported: e.g. a single locale with country TH gives en-GB; an unmapped
                // country gives DEFAULT_LOCALE.
                if (isEmpty()) {
                    add(
                        (0 until values.size()).firstNotNullOfOrNull {
                            findCountryLocale(values[it])
                        } ?: DEFAULT_LOCALE
                    )
                }
            }.distinct()

            Log.i("SupportedLocaleListContainer", result.toString())
            return LocaleList(*result.toTypedArray())
        }

        val SUPPORTED_LANGUAGE_TAGS = SupportedLocaleTags.tags.toSet()
        /**
         * Tags use the resource form like pt-rBR; the part before -r is the language.
         */
        val SUPPORTED_LANGUAGES = SUPPORTED_LANGUAGE_TAGS.map {
            it.split("-r").first() }.toSet()

        /** English variant used for each country */
        private val COUNTRY_LOCALES = listOf(
            Country("SG") to Locale.US,
            Country("PH") to Locale.US,
            Country("MY") to Locale.UK,
            Country("TH") to Locale.UK,
            Country("AR") to Locale.US,
            Country("IL") to Locale.UK,
            Country("SA") to Locale.UK,
            Country("AE") to Locale.UK,
        )

        /**
         * Matches on country only; the caller decides whether the language allows the swap.
         */
        private fun findCountryLocale(matching: Locale) =
            COUNTRY_LOCALES.firstOrNull { it.first.country == matching.country }?.second

        val DEFAULT_LOCALE = Locale("en", "US")
    }
}
