/*
 * Forwards sound capture events from soundStateHolder to the page: each received resource becomes
 * an OnReceiveSoundUDResult on commandChannel, while errors are only logged. collect() subscribes
 * a ResourceEventHandler to the events flow and suspends as long as that flow runs, so the view
 * model launches it on its own coroutine.
 */
package app.actions

import jsbridge.BraneZaJsBridgeCallback
import timber.log.Timber
import app.tables.SoundStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceEventCollector(
    private val viewModel: WebViewViewModel
) {

    class ResourceEventHandler(
        private val viewModel: WebViewViewModel
    ) : FlowCollector<SoundStateHolder.SoundState> {

        override suspend fun emit(value: SoundStateHolder.SoundState) {
            when (value) {
                is SoundStateHolder.SoundState.ResourceReceived -> {
                    val logger = Timber.Forest
                    logger.tag("BraneZaViewModel")
                    logger.d("SoundUDEvent ResourceReceived: ${value.resourceId}")
                    // The page is told only the resource id.
                    viewModel.commandChannel.emit(BraneZaJsBridgeCallback.OnReceiveSoundUDResult(value.resourceId))
                }

                is SoundStateHolder.SoundState.Error -> {
                    val logger = Timber.Forest
                    logger.tag("BraneZaViewModel")
                    logger.w("SoundUDEvent Error: ${value.error}")
                }
            }
        }
    }

    suspend fun collect() {
        viewModel.soundStateHolder.events.collect(ResourceEventHandler(viewModel))
    }
}
