/*
 * Declares start and stop notifications for implementers to receive.
 */
package app.calendar5

interface ForecastCallback {
    fun onStart()
    fun onStop()
}
