package app.contentdetail

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A premiere's countdown on the streaming screen: before the start it gives the date and the time
 * left in its largest whole unit; after the start, the time since; a label that is not shown is null.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiereCountdownTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val start = Instant.parse("2026-12-20T12:30:00Z")
    private val zone = ZoneId.of("UTC")

    @Test
    fun countsDownToTheStartThenTheTimeSince() {
        val before = PremiereCountdownUiModel.create(
            true, false, "Premiere night", start, start.minus(Duration.ofMinutes(150)), zone, Locale.US, context,
        )
        assertEquals("Premiere", before.premiereBroadcastLabel)
        assertTrue(before.startTimeText!!, before.startTimeText.endsWith(" | Starts in 2 hours"))

        val after = PremiereCountdownUiModel.create(
            before, false, true, start, start.plus(Duration.ofMinutes(5)), zone, Locale.US, context,
        )
        assertNull(after.premiereBroadcastLabel)
        assertEquals("Started 5 minutes ago", after.startTimeText)
    }
}
