/*
 * Keeps the crash reporter and error actions so that each create call builds a new
 * ErrorStateManager with only the handler varying.
 */
package app.errors

import crash.CrashReporter

class ErrorStateManagerFactory(
    private val crashlytics: CrashReporter,
    private val errorActions: ErrorActions,
) {
    fun create(errorHandler: ErrorHandler): ErrorStateManager {
        return ErrorStateManager(crashlytics, errorActions, errorHandler)
    }
}
