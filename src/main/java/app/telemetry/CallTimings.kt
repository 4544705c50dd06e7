/*
 * Timing counters for one call, all starting at zero; @Volatile makes writes visible across
 * threads.
 */
package app.telemetry

class CallTimings(
    val timestampMillis: Long
) {
    @Volatile var firstEventMillis = 0L
    @Volatile var lastEventMillis = 0L
    @Volatile var eventCount = 0
}
