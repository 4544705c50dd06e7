package app.actions

import app.jsbridge.WebViewJSBridge
import app.tables.SoundStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceEventCollector(
    private val viewModel: WebViewViewModel
) {

    /**
     * Forwards each received resource id to the web page as a bridge event. Errors are only
     * logged, and nothing is sent to the page.
     */
    class ResourceEventHandler(
        private val viewModel: WebViewViewModel
    ) : FlowCollector<SoundStateHolder.SoundState> {

        override suspend fun emit(value: SoundStateHolder.SoundState) {
            when (value) {
                is SoundStateHolder.SoundState.ResourceReceived -> {
                    val logger = yc.a_2.a
                    logger.m("BraneZaViewModel")
                    logger.a("SoundUDEvent ResourceReceived: ${value.resourceId}")
                    viewModel.bridgeEvents.emit(WebViewJSBridge.ResourceEvent(value.resourceId))
                }

                is SoundStateHolder.SoundState.Error -> {
                    val logger = yc.a_2.a
                    logger.m("BraneZaViewModel")
                    logger.j("SoundUDEvent Error: ${value.error}")
                }
            }
        }
    }

    suspend fun collect() {
        // Suspends until the events flow completes or the calling coroutine is cancelled.
        viewModel.soundStateHolder.events.collect(ResourceEventHandler(viewModel))
    }
}
