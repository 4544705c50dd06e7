package environment

import java.util.Locale

/**
 * appLocale comes from the app; languageLocale is parsed from the language tag.
 */
interface LocaleResolver {
    val appLocale: Locale
    val languageLocale: Locale
    /** Example en-US which will be parsed into a Locale */
    val language: String

}
