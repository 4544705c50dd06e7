@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contentdetail

import app.session.AccessSessionState
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the saved locals of awaitPlaybackState between suspension points; label records where
 * execution picks up on resume.
 */
class ViewModelLeaveContinuation(
    val viewModel: ContentDetailViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var savedViewModel: ContentDetailViewModel? = null
    var savedSessionState: AccessSessionState? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspend function picks up where it left off.
        label = label or Int.MIN_VALUE
        // Re-enters awaitPlaybackState with this object so it restores the saved fields rather
        // than starting over.
        return viewModel.awaitPlaybackState(null, this)
    }
}
