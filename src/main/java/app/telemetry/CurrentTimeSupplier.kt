/*
 * Function object that returns the current wall-clock time in milliseconds.
 */
package app.telemetry

object CurrentTimeSupplier : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
