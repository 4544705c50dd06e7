package app.crashlytics

import com.bugsnag.android.Bugsnag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends handled errors and breadcrumbs to Bugsnag. Reports are handed off to [scope] on
 * [dispatcher], so callers never wait on the reporter. Before Bugsnag has been started (it starts
 * in AquavastApplication.onCreate) nothing is reported.
 */
class CrashlyticsImpl(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) : Crashlytics {
    override fun recordException(throwable: Throwable) {
        scope.launch(dispatcher) {
            if (Bugsnag.isStarted()) {
                Bugsnag.notify(throwable)
            }
        }
    }

    override fun setUserId(userId: String) {
        scope.launch(dispatcher) {
            if (Bugsnag.isStarted()) {
                Bugsnag.setUser(userId.ifEmpty { null }, null, null)
            }
        }
    }

    override fun log(message: String) {
        scope.launch(dispatcher) {
            if (Bugsnag.isStarted()) {
                Bugsnag.leaveBreadcrumb(message)
            }
        }
    }
}
