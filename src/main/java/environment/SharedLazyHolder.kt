package environment

import d0.k1_2

/** Holds the provider of the [TimeSource] in use. */
object SharedLazyHolder {
    /**
     * Defaults to SystemTimeSource, which still needs initialize before server-based calls.
     */
    val shared = k1_2<TimeSource> { SystemTimeSource() }
}
