/*
 * Submits an announcement id through the repository. Cancellation is rethrown so the coroutine
 * still stops, and any other exception is recorded and swallowed.
 */
package announcement.ui2

import java.util.concurrent.CancellationException

internal class SubmitAnnouncementCoroutine(
    private val viewModel: AnnouncementViewModel,
    private val announcementId: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.announcementRepository.submitAnnouncement(announcementId)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            viewModel.crashlytics.recordException(e)
        }
    }
}
