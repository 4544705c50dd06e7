package app.calendar5

/**
 * Start and stop hooks with no arguments and no return value.
 */
internal interface ForecastCallback {
    fun onStart()
    fun onStop()
}
