package log

import timber.log.Timber

/** The sound decoder's log: a debug line under [tag], through Timber. */
object Logger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Timber.tag(tag)
        Timber.d(message)
    }
}
