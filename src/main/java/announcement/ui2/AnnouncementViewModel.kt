package announcement.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.announcement.AnnouncementRepository
import app.announcement.FeedItemData
import crash.CrashReporter
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Properties are public so the coroutine helpers can reach the repository and reporter.
 */
class AnnouncementViewModel(
    val announcementRepository: AnnouncementRepository,
    val crashlytics: CrashReporter,
) : ViewModel() {

    /** The announcement list's items; null until loaded. */
    val announcements: StateFlow<List<FeedItemData>?> = announcementRepository.getAnnouncements()

    /** Loads the list in the device's language; a failure is recorded and the list stays as it was. */
    fun loadAnnouncements() {
        viewModelScope.launch {
            try {
                announcementRepository.loadAnnouncements(Locale.getDefault().language)
            } catch (ce: kotlinx.coroutines.CancellationException) {
                throw ce
            } catch (e: Exception) {
                crashlytics.recordException(e)
            }
        }
    }
}
