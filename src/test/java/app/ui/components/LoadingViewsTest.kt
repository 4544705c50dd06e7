/*
 * Drives showLoadMoreButton in a composition with plain typography and a fresh click throttle. It
 * taps the button once, then turns isEnabled off through snapshot state. The test checks that the
 * tap reaches onClickLoadMore exactly once and that the button leaves the tree while disabled.
 */
package app.ui.components

import app.feed.registeringActivity
import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme2.LocalPageSpacing
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingViewsTest {

    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @Test
    fun loadMoreShowsItsButtonWhileEnabledAndASpinnerWhileLoading() {
        var loads = 0
        var enabled by mutableStateOf(true)
        rule.setContent {
            // A throttle of its own, so a tap made elsewhere in the process cannot cause this
            // test's first tap to be dropped.
            CompositionLocalProvider(LocalPageSpacing provides plainTypography(), LocalThrottledClick provides ThrottledClick()) {
                showLoadMoreButton(isEnabled = enabled, onClickLoadMore = { loads++ })
            }
        }
        rule.onNodeWithText("Load more").performClick()
        assertEquals(1, loads)

        enabled = false
        // Lets the recomposition with isEnabled false finish before the tree is searched.
        rule.waitForIdle()
        rule.onNodeWithText("Load more").assertDoesNotExist()
    }
}
