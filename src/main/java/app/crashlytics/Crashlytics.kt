package app.crashlytics

import crash.CrashReporter

/**
 * Reports handled errors and breadcrumbs to the crash reporter. Classes that only report errors
 * take it as a [CrashReporter].
 */
interface Crashlytics : CrashReporter {
    override fun recordException(throwable: Throwable)

    fun log(message: String)

    /** Reports from now on carry [userId]; an empty id stops naming a user. */
    fun setUserId(userId: String) {}
}
