/*
 * Turns JS bridge messages into events on a shared flow without blocking the caller. Each dispatch
 * logs the message and then launches a coroutine in the application scope on the given dispatcher.
 * That coroutine reports the message to the callback and then emits the event. Collectors receive
 * events through getEvents.
 */
package app.webview

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ui.callback.Callback
import timber.log.Timber

internal class DefaultJsBridgeRequestDispatcher(
    private val applicationCoroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val flipperClient: Callback,
) :
    JsBridgeRequestDispatcher {

    /**
     * With no replay and no buffer, an event emitted while nobody is collecting is lost. With
     * collectors present, emit suspends until each of them has taken the event.
     */
    private val events = MutableSharedFlow<JSBridgeRequestDispatchEvent>()
    private val eventFlow = events.asSharedFlow()

    override fun getEvents(): SharedFlow<JSBridgeRequestDispatchEvent> = eventFlow

    override fun dispatch(dispatchTarget: String, payload: String) {
        Timber.d("""postMessage(targetContentId = $dispatchTarget, message = $payload""")
        applicationCoroutineScope.launch(dispatcher) {
            flipperClient.report(dispatchTarget, payload)
            runCatching {
                events.emit(JSBridgeRequestDispatchEvent(dispatchTarget, payload))
            }.onFailure { e: Throwable ->
                if (e is CancellationException) throw e
                else {
                    Timber.tag("JSBridge")
                    Timber.e(e)
                }
            }
        }
    }
}
