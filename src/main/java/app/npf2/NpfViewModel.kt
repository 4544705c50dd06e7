/*
 * Holds the repositories and crash reporter that RepositoryCallCoroutine reads, and defines no
 * behaviour of its own.
 */
package app.npf2

import androidx.lifecycle.ViewModel
import repository.NpfRepository
import app.calendar10.FullSyncContext
import crash.CrashReporter

class NpfViewModel(
    val npfRepository: NpfRepository,
    val sessionRepository: FullSyncContext,
    val crashlytics: CrashReporter
): ViewModel() {
}
