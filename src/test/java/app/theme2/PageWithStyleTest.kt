package app.theme2

import app.feed.registeringActivity
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.sp
import app.calendar2.AppThemeResources
import app.nintendo.model.CharacterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.calendar2.AppThemes as CalendarAppThemes

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageWithStyleTest {

    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @Test
    fun skinPicksBothThemeSetsAndTextSizesUndoTheScale() {
        val colors = mutableMapOf<CharacterType, AppColors>()
        val images = mutableMapOf<CharacterType, AppThemeResources>()
        val typography = mutableMapOf<CharacterType, AppTypography>()
        rule.setContent {
            for (skin in listOf(CharacterType.NONE, CharacterType.ZELDA)) {
                PageWithStyle(skin, scale = 2f) {
                    colors[skin] = AppTheme.colors
                    images[skin] = CalendarAppThemes.defaultThemeProvider.current
                    typography[skin] = AppTheme.typography
                }
            }
        }
        rule.waitForIdle()

        // NONE falls back to the home colours and the first image set.
        assertSame(AppThemes.homeTheme, colors[CharacterType.NONE])
        assertSame(CalendarAppThemes.themeOne, images[CharacterType.NONE])
        // A skin gets its own colours and images.
        assertSame(AppThemes.calendarTheme, colors[CharacterType.ZELDA])
        assertSame(CalendarAppThemes.themeTwo, images[CharacterType.ZELDA])
        // Sizes are divided by the scale, so a font scale of 2 leaves the drawn text at its design
        // size: 14sp becomes 7sp and the headline's 24sp line height 12sp.
        val page = typography.getValue(CharacterType.ZELDA)
        assertEquals(7.sp, page.paragraph.reg.md.fontSize)
        assertEquals(12.sp, page.headline.bold.md.lineHeight)
    }
}
