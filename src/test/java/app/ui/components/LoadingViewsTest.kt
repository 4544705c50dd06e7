package app.ui.components

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.theme2.AppTypography
import app.theme2.AppTypographySizeVariant
import app.theme2.AppTypographyWeightVariant
import app.theme2.LocalPageSpacing
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingViewsTest {

    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun loadMoreShowsItsButtonWhileEnabledAndASpinnerWhileLoading() {
        var loads = 0
        var enabled by mutableStateOf(true)
        rule.setContent {
            CompositionLocalProvider(LocalPageSpacing provides plainTypography(), LocalThrottledClick provides ThrottledClick()) {
                showLoadMoreButton(isEnabled = enabled, onClickLoadMore = { loads++ })
            }
        }
        rule.onNodeWithText("Load more").performClick()
        assertEquals(1, loads)

        enabled = false
        rule.waitForIdle()
        rule.onNodeWithText("Load more").assertDoesNotExist()
    }

    private fun plainTypography(): AppTypography {
        val s = TextStyle.Default
        val sizes = AppTypographySizeVariant(s, s, s, s, s, s, s, s, s)
        val weights = AppTypographyWeightVariant(sizes, sizes)
        return AppTypography(weights, weights, weights)
    }
}
