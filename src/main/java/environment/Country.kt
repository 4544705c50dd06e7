package environment

import java.util.Locale

/**
 * Compared with Locale.country, so it holds an uppercase region code like SG.
 */
data class Country(val country: String) {
    /**
     * Whether the app is offered in this country. Nothing in the app names the countries it
     * serves, so a country is available when it is a known ISO 3166 region: a locale that names no
     * region, or a user-assigned/pseudo one (XA, XB, ...), is not.
     */
    fun isAvailable(): Boolean = country in ISO_COUNTRIES

    companion object {
        private val ISO_COUNTRIES = Locale.getISOCountries().toSet()

        /** The locale's region code, uppercased as Locale.country gives it. */
        fun fromLocale(locale: Locale): Country = Country(locale.country.uppercase(Locale.ENGLISH))
    }
}
