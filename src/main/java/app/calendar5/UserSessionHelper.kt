/*
 * Holds three untyped references whose meaning depends on the constructor used. Jobs such as
 * ClearSettingsJob cast them back to concrete types.
 */
package app.calendar5

import app.crashlytics.Crashlytics
import app.api.AuthApi
import app.calendar10.CalendarPermissionJob
import environment.AndroidLocaleResolver
import environment.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import java.lang.reflect.Method

// The three fields hold different values depending on the constructor used.
class UserSessionHelper {
    /**
     * ClearSettingsJob casts this to AuthApi and dateTimeProvider to AndroidLocaleResolver, which
     * holds only for instances built by the third constructor.
     */
    val userRepository: Any
    val dateTimeProvider: Any
    val crashlytics: Any

    constructor(
        userRepository: DownloadQueue,
        dateTimeProvider: TimeSource,
        crashlytics: Crashlytics,
    ) {
        this.userRepository = userRepository
        this.dateTimeProvider = dateTimeProvider
        this.crashlytics = crashlytics
    }

    constructor(first: Method, second: Method, third: Method) {
        userRepository = first
        dateTimeProvider = second
        crashlytics = third
    }

    constructor(dispatcher: CoroutineDispatcher, authApi: AuthApi, languageProvider: AndroidLocaleResolver) {
        userRepository = authApi
        dateTimeProvider = languageProvider
        // The dispatcher is stored in the field named crashlytics.
        crashlytics = dispatcher
    }

    /**
     * Hands this helper to CalendarPermissionJob and returns whatever its run produces.
     */
    suspend fun runUserTask() = CalendarPermissionJob(this).run()
}
