/*
 * Waits 500 ms, then sets the state to true. Cancelling the wait leaves the state untouched.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun DelayedSetTrue(
    visibleState: MutableState<Boolean>
){
    delay(500.milliseconds)
    visibleState.value = true
}
