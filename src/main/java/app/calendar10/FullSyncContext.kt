/*
 * Holds the dependencies FullSyncJob reads; accountRepository and eventRepository share a type,
 * but FullSyncJob uses different members of each.
 */
package app.calendar10

import app.calendar5.DataStoreApi
import repository.NpfRepository
import app.calendar5.UserSessionHelper

class FullSyncContext(
    val accountRepository: UserSessionHelper,
    val eventRepository: UserSessionHelper,
    val ipSkinRepository: DataStoreApi,
    val widgetRepository: CleanupDependencies,
    val refresher: StartupTasks,
    val crashlytics: app.crashlytics.Crashlytics,
    val npfRepository: NpfRepository,
)
