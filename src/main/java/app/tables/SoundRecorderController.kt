package app.tables

import app.tables.SoundStateHolder.SoundState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ook.decoder.SignalDecoder

/**
 * Starts the sound check-in capture (the shared [SignalDecoder]) and hands what it hears to
 * [soundStateHolder]: each trigger's payload as the received resource id, each failure as an
 * error. Events are sent on [applicationScope] with [dispatcher], off the decoder's thread.
 */
class SoundRecorderController(
    private val applicationScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val soundStateHolder: SoundStateHolder,
) {
    private val decoder: SignalDecoder by lazy {
        SignalDecoder.getInstance().apply {
            setDetectCallback { _, _, _, payload -> send(SoundState.ResourceReceived(payload)) }
            setErrorCallback { errorCode -> send(SoundState.Error(errorCode.name)) }
        }
    }

    /** Starts recording unless it already records; a failed start throws with its error code. */
    fun start() {
        if (decoder.isRecording) return
        val errorCode = decoder.start()
        check(errorCode == SignalDecoder.ErrorCode.ERROR_NONE) { "sound capture failed to start: $errorCode" }
    }

    /** Stops recording. */
    fun stop() = decoder.stop()

    private fun send(state: SoundState) {
        applicationScope.launch(dispatcher) {
            soundStateHolder.tryEmit(state)
        }
    }
}
