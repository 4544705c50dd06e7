package app.calendar10

import app.calendar5.UserSessionHelper
import app.data.model.SessionInfo

class CalendarPermissionJob(
    private val state: UserSessionHelper
) {
    suspend fun run(): SessionInfo {
        // Read before loading, so the provider is initialized here only if it was not already,
        // using the loaded session's setting.
        val isReadyBefore = state.dateTimeProvider.isInitialized
        val sessionInfo = state.userRepository.loadOfflineFlag(!isReadyBefore)

        if (!isReadyBefore) {
            state.dateTimeProvider.initialize(sessionInfo.dateTimeSetting)
        }

        state.crashlytics.b(sessionInfo.userId)
        return sessionInfo
    }
}
