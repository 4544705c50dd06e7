package app.tables

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries what the sound check-in capture reports: a received resource or an error. Events are
 * not replayed; a collector sees those sent while it collects.
 */
class SoundStateHolder {
    sealed class SoundState {
        /** A trigger was heard and resolved to [resourceId]. */
        data class ResourceReceived(val resourceId: String) : SoundState()

        /** Capture or decoding failed with [error]. */
        data class Error(val error: String) : SoundState()
    }

    private val mutableEvents = MutableSharedFlow<SoundState>(extraBufferCapacity = 16)

    val events: SharedFlow<SoundState> = mutableEvents.asSharedFlow()

    /** Sends [state] to the current collectors; false when the buffer was full and it was dropped. */
    fun tryEmit(state: SoundState): Boolean = mutableEvents.tryEmit(state)
}
