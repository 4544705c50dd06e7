package app.ui.components

import app.feed.registeringActivity
import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.theme2.LocalPageSpacing
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogTest {

    private val rule = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity, which the app's manifest does not
    // declare; it is registered before the rule starts it.
    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @Test
    fun buttonsCallBackAndABlankLabelHasNoSecondButton() {
        var confirmed = 0
        var secondary = 0
        var label by mutableStateOf("Later")
        rule.setContent {
            // PageHost provides the typography in the app; plain styles stand in for it here. The
            // click throttle's default is one instance for the process: each test gets its own.
            CompositionLocalProvider(LocalPageSpacing provides plainTypography(), LocalThrottledClick provides ThrottledClick()) {
                ConfirmDialog("OK", { confirmed++ }, Modifier, enabled = true, label = label, onLongClick = { secondary++ })
            }
        }

        rule.onNodeWithText("OK").performClick()
        assertEquals(1, confirmed)
        // Both buttons share the composition's click throttle: a tap right after another is dropped.
        rule.onNodeWithText("Later").performClick()
        assertEquals(0, secondary)
        SystemClock.sleep(500)
        rule.onNodeWithText("Later").performClick()
        assertEquals(1, secondary)

        label = " "
        rule.waitForIdle()
        rule.onNodeWithText("Later").assertDoesNotExist()
    }
}
