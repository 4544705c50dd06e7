package app.npf2

import androidx.lifecycle.ViewModel
import app.calendar5.AccountService
import app.calendar10.FullSyncContext
import app.crash.CrashReporter

/**
 * Holds dependencies only and exposes no state or behaviour of its own.
 */
class NpfViewModel(
    val npfRepository: AccountService,
    val sessionRepository: FullSyncContext,
    val crashlytics: CrashReporter
): ViewModel() {
}
