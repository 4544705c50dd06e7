package environment

import androidx.compose.runtime.staticCompositionLocalOf

/** Holds the provider of the [TimeSource] in use. */
object SharedLazyHolder {
    /**
     * Defaults to SystemTimeSource, which still needs initialize before server-based calls.
     */
    val shared = staticCompositionLocalOf<TimeSource> { SystemTimeSource() }
}
