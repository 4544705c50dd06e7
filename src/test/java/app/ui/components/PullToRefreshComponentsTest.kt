/*
 * Checks that a downward swipe over PullToRefreshBox calls onRefresh exactly once. The box holds a
 * scrollable column far taller than the screen. isRefreshing stays false throughout, so the number
 * of calls to onRefresh is the whole outcome observed.
 */
package app.ui.components

import app.feed.registeringActivity
import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PullToRefreshComponentsTest {

    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @Test
    fun pullingTheListDownPastTheThresholdRefreshes() {
        var refreshes = 0
        rule.setContent {
            // One state object goes to both the box and the indicator, so both work from the same
            // pull distance.
            val state = PullToRefreshComponents.rememberPullToRefreshState()
            PullToRefreshComponents.PullToRefreshBox(
                isRefreshing = false,
                onRefresh = { refreshes++ },
                modifier = Modifier.fillMaxSize().testTag("box"),
                state = state,
                indicator = {
                    PullToRefreshComponents.PullRefreshIndicator({ state.distanceFraction }, Color.Black)
                },
            ) {
                // The column starts scrolled to its top, so a downward drag cannot scroll it and
                // is left over for the box's pull.
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    Text("row", Modifier.height(2000.dp))
                }
            }
        }
        // Starting 10 px below the top and ending at the bottom edge over 600 ms gives a pull long
        // enough to pass the refresh threshold.
        rule.onNodeWithTag("box").performTouchInput { swipeDown(startY = top + 10f, endY = bottom, durationMillis = 600) }
        rule.waitForIdle()
        assertEquals(1, refreshes)
    }
}
