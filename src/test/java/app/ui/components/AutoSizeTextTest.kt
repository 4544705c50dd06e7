/*
 * Checks in Robolectric that AutoSizeText scrolls a line wider than its box and leaves still a
 * line that fits. An 80-character line is placed in a 40 dp box and its scroll offset is read
 * after manual clock steps. The text is then swapped for one character through snapshot state, so
 * the same composition runs rememberAutoSizeTextState again with the short line.
 */
package app.ui.components

import app.feed.registeringActivity
import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoSizeTextTest {

    /**
     * Not annotated itself: it runs inside the chain built by registeringActivity, which sets the
     * order of the two rules.
     */
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @Test
    fun aLineWiderThanItsBoxScrollsAndOneThatFitsStays() {
        var text by mutableStateOf("W".repeat(80))
        // Set from inside the composition so the test can read the measured widths and the offset
        // from outside it.
        var state: AutoSizeTextState? = null
        // The scroll repeats for as long as the line is too wide: the clock is driven by hand.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            Box(Modifier.width(40.dp)) {
                val s = rememberAutoSizeTextState(text, TextStyle(fontSize = 14.sp))
                state = s
                AutoSizeText(state = s, modifier = Modifier.fillMaxWidth(), color = Color.Black)
            }
        }
        // Three seconds of manual time let measuring happen and the scroll animation move, so the
        // offset is already below zero.
        rule.mainClock.advanceTimeBy(3_000)
        val wide = state!!
        assertTrue(wide.textWidth > wide.containerWidth.floatValue)
        assertTrue(wide.scrollOffset.value < 0f)

        text = "W"
        rule.mainClock.advanceTimeBy(3_000)
        // Read again after the change, since the hook now runs with the new text and may hand back
        // a different state object.
        val narrow = state!!
        assertTrue(narrow.textWidth <= narrow.containerWidth.floatValue)
        assertEquals(0f, narrow.scrollOffset.value)
    }
}
