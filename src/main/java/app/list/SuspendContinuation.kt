/*
 * Continuation that keeps the locals of a suspended loadRequestLocked call across suspension. When
 * resumed it stores the result and sets the sign bit of resumeFlags to mark a resumption. It then
 * re-enters loadRequestLocked with a null request and itself, so that function continues from its
 * saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.list

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Holds the state of a suspended [PlaybackController.loadRequestLocked] call.
 */
class SuspendContinuation(
    val playback: PlaybackController,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var callback: Mutex? = null
    var source: PlaybackController? = null
    var request: PlaybackController.PlaybackRequest? = null
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeFlags = this.resumeFlags or Integer.MIN_VALUE
        return playback.loadRequestLocked(null, this)
    }
}
