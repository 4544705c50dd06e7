/*
 * Checks SupportedLocales.filterSupported on Android LocaleLists under Robolectric: which
 * languages survive, how English variants are mapped, and what comes back when nothing is
 * supported.
 */
package environment

import android.os.LocaleList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportedLocalesTest {
    @Test
    fun keepsSupportedLanguagesAndMapsEnglishToTheCountryVariant() {
        val result = SupportedLocales.filterSupported(LocaleList.forLanguageTags("en-SG,th-TH,ja-JP,en-MY"))
        // Input order is kept: en-SG becomes en-US, th-TH is dropped, ja-JP stays and en-MY
        // becomes en-GB.
        assertEquals("en-US,ja-JP,en-GB", result.toLanguageTags())
    }

    @Test
    fun withNoSupportedLanguageFallsBackToTheCountryThenToTheDefault() {
        assertEquals("en-GB", SupportedLocales.filterSupported(LocaleList.forLanguageTags("th-TH")).toLanguageTags())
        assertEquals("en-US", SupportedLocales.filterSupported(LocaleList.forLanguageTags("ru-RU")).toLanguageTags())
    }
}
