/*
 * Runs the given action once, synchronously, on the caller's thread.
 */
package app.calendar.events

private fun invokeActionCoroutine(action: Function0<Unit>) {
    action()
}
