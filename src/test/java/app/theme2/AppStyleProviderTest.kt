package app.theme2

import app.feed.registeringActivity
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import app.nintendo.model.CharacterType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStyleProviderTest {

    private val rule = createComposeRule()

    // The compose rule's ComponentActivity is not in the app's manifest; it is registered first.
    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @Test
    fun dialogStyleFollowsTheSkin() {
        val seen = mutableMapOf<CharacterType, AppComponentStyle>()
        rule.setContent {
            for (skin in listOf(CharacterType.NONE, CharacterType.ZELDA, CharacterType.DONKEY)) {
                AppStyleProvider.Provide(skin) {
                    seen[skin] = AppStyleProvider.LocalAppComponentStyle.current
                }
            }
        }
        rule.waitForIdle()

        // No skin: the fallback style of the home theme.
        assertEquals(AppStyleProvider.defaultStyle, seen[CharacterType.NONE])
        // A skin: the modal colours of its own theme (ZELDA is the calendar theme, DONKEY the widget one).
        val zelda = AppThemes.calendarTheme.calendarDetail
        assertEquals(zelda.modalBg, seen.getValue(CharacterType.ZELDA).modalContainerColor)
        assertEquals(zelda.modalBtnBg, seen.getValue(CharacterType.ZELDA).dialog.positiveButtonContainerColor)
        val donkey = AppThemes.widgetTheme.calendarDetail
        assertEquals(donkey.modalSeparater, seen.getValue(CharacterType.DONKEY).dialog.dividerColor)
    }
}
