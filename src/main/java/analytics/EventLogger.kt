package analytics

/**
 * Records the app's settings with the analytics service; MainActivityViewModel runs it again when
 * the user retries after a failed launch.
 */
fun interface EventLogger {
    fun recordAppSettings()
}
