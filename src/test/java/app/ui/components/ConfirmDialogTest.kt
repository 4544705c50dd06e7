package app.ui.components

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypography
import app.theme2.AppTypographySizeVariant
import app.theme2.AppTypographyWeightVariant
import app.theme2.LocalPageSpacing
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class ConfirmDialogTest {

    private val rule = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity, which the app's manifest does not
    // declare; it is registered before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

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

    private fun plainTypography(): AppTypography {
        val s = TextStyle.Default
        val sizes = AppTypographySizeVariant(s, s, s, s, s, s, s, s, s)
        val weights = AppTypographyWeightVariant(sizes, sizes)
        return AppTypography(weights, weights, weights)
    }
}
