package crash

/**
 * Reports handled exceptions to the crash service (the application graph binds the
 * Crashlytics-backed implementation).
 */
interface CrashReporter {
    fun recordException(throwable: Throwable)
}
