/*
 * Outcome of an OkHttp call, each paired with a log message.
 */
package app.telemetry

enum class CallResult(val message: String) {
    SUCCESS("OkHttp call succeeded"),
    FAILURE("OkHttp call failed"),
    ERROR("OkHttp call error")
}
