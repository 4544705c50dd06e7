package environment

import android.os.LocaleList

import java.util.Locale

/**
 * Read by casting applicationContext; when that cast fails, callers use defaults.
 */
interface LocaleSource {
    /** Locales used for the application's resources */
    val localeList: LocaleList

    /** Primary application locale */
    val locale: Locale?
}
