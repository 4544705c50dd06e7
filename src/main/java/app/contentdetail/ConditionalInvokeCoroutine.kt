/*
 * Runs the suspend block only when the model is a failed or loaded viewer state; any other state
 * does nothing.
 */
package app.contentdetail

import kotlinx.coroutines.CoroutineScope

class ConditionalInvokeCoroutine(
    val state: PlayableContentUiModel,
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (state is ViewerStateFailed || state is ViewerStateLoaded) {
            block.invoke()
        }
    }
}
