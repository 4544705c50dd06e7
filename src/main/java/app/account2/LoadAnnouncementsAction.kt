/*
 * Syncs announcements and stores the returned unread count in the view model's UI state; on
 * failure the exception goes to crash logging and the previous count stays.
 */
package app.account2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class LoadAnnouncementsAction(
    private val viewModel: LogoutViewModel,
) {
    suspend operator fun invoke() {
        try {
            val unreadCount = viewModel.announcementRepository.syncCalendars()
            viewModel.uiStateFlow.update { state ->
                state.copy(unreadAnnouncementCount = unreadCount)
            }
        } catch (t: CancellationException) {
            // Rethrown so that cancellation is not recorded as a crash.
            throw t
        } catch (t: Throwable) {
            viewModel.crashlytics.recordException(t)
        }
    }
}
