package logging

import timber.log.Timber

/**
 * The app's log: lines go to Timber (planted in debug builds), the next one under [tag]'s tag.
 */
object Logger {
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun logMessage(message: String) {
        Timber.d(message)
    }

    fun logThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }
}
