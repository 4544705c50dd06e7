/*
 * Declares one fetch contract taking a string and a OneTimeTokenCoroutine.
 */
package app.calendar5

import app.actions.OneTimeTokenCoroutine

interface FeedState {
    fun fetch(value: String, convertVideoCoroutine: OneTimeTokenCoroutine): Any?
}
