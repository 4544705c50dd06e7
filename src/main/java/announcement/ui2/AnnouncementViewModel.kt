package announcement.ui2

import androidx.lifecycle.ViewModel
import app.announcement.AnnouncementRepository
import crash.CrashReporter

/**
 * Properties are public so the coroutine helpers can reach the repository and reporter.
 */
class AnnouncementViewModel(
    val announcementRepository: AnnouncementRepository,
    val crashlytics: CrashReporter,
) : ViewModel()
