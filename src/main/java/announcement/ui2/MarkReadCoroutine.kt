/*
 * Starts the submission in the view model's scope without waiting, then sets the tracker screen,
 * so tracking never waits for the submit result.
 */
package announcement.ui2

import androidx.lifecycle.viewModelScope
import app.analytics.ContentTracker
import kotlinx.coroutines.launch

internal class MarkReadCoroutine(
    private val viewModel: AnnouncementViewModel,
    private val announcementId: String,
    private val listener: ContentTracker
) {
    suspend operator fun invoke() {
        viewModel.viewModelScope.launch { SubmitAnnouncementCoroutine(viewModel, announcementId)() }
        listener.setScreen(announcementId)
    }
}
