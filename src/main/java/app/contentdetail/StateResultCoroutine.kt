/*
 * Reads the flag through ContentDetailOverlayComposable.readFlag when the coroutine runs, not when
 * it is built, and passes that value to the state setter.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateResultCoroutine(
    val state: StateSetter,
    val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val value = ContentDetailOverlayComposable.readFlag(flag)
        state.invoke(value)
    }
}
