package app.crashlytics

/** Reports handled errors and breadcrumbs to the crash reporter. */
interface Crashlytics {
    fun recordException(throwable: Throwable)

    fun log(message: String)
}
