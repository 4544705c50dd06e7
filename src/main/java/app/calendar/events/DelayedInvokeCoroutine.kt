/*
 * After a 500 ms pause, runs the action the state holds at that moment, not the one it held at
 * call time.
 */
package app.calendar.events

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun delayedInvokeCoroutine(showModalBottomSheetActions: MutableState<Function0<Unit>>) {
    delay(500)
    showModalBottomSheetActions.value.invoke()
}
