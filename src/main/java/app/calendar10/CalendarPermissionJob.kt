/*
 * Loads the user's session, initializes the time source from its expiredTime only if the source
 * was not yet initialized, then sets the crash-report user id and returns the session.
 */
package app.calendar10

import app.calendar5.UserSessionHelper
import app.model.UserAccount as SessionInfo
import app.calendar5.DownloadQueue
import app.crashlytics.Crashlytics
import environment.TimeSource

class CalendarPermissionJob(
    private val state: UserSessionHelper
) {
    suspend fun run(): SessionInfo {
        val isReadyBefore = (state.dateTimeProvider as TimeSource).isInitialized
        val sessionInfo = (state.userRepository as DownloadQueue).loadOfflineFlag(!isReadyBefore)

        if (!isReadyBefore) {
            state.dateTimeProvider.initialize(sessionInfo.expiredTime)
        }

        (state.crashlytics as Crashlytics).setUserId(sessionInfo.userId)
        return sessionInfo
    }
}
