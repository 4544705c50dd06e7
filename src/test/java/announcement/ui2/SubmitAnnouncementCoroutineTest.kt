package announcement.ui2

import app.announcement.AnnouncementRepository
import crash.CrashReporter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/**
 * Marking an opened announcement read: the id goes to the repository; a failed submit is reported
 * to the crash reporter instead of reaching the screen.
 */
class SubmitAnnouncementCoroutineTest {
    private val submitted = mutableListOf<String>()
    private val recorded = mutableListOf<Throwable>()
    private var failure: Exception? = null

    private val viewModel = AnnouncementViewModel(
        object : AnnouncementRepository {
            override suspend fun submitAnnouncement(announcementId: String) {
                failure?.let { throw it }
                submitted += announcementId
            }
        },
        object : CrashReporter {
            override fun recordException(throwable: Throwable) {
                recorded += throwable
            }
        },
    )

    @Test
    fun submitsIdAndRecordsFailure() = runBlocking {
        SubmitAnnouncementCoroutine(viewModel, "a-1")()
        assertEquals(listOf("a-1"), submitted)
        assertTrue(recorded.isEmpty())

        val error = IOException("offline")
        failure = error
        SubmitAnnouncementCoroutine(viewModel, "a-2")()
        assertEquals(listOf("a-1"), submitted)
        assertEquals(listOf<Throwable>(error), recorded)
    }
}
