package environment

/**
 * Compared with Locale.country, so it holds an uppercase region code like SG.
 */
data class Country(val country: String)
