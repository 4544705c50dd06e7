/*
 * Coroutine body that starts playback for a movie panel, but only when the view model's enabled
 * item id equals the panel's content id. In that case it clears the loading flag and builds a
 * TargetPanel from the panel's id and url, the player listener, the stored position and the
 * expanded flag. It then suspends on the controller's loadRequest. label is the state-machine
 * step: 0 runs the body, and 1 means the load finished, so the coroutine returns Unit. When the
 * ids differ, nothing is changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.list

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.content2.ContentPanel
import app.home.ui.MoviePanelPlayerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PageLoadCoroutine(
    val viewModel: MoviePanelPlayerState,
    val item: ContentPanel.MoviePanel,
    val listener: PlayerListener,
    val loading: MutableState<Boolean>,
    val position: MutableLongState,
    val expanded: MutableState<Boolean>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    /**
     * create copies the captured values into a new instance, so each start gets its own label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PageLoadCoroutine(viewModel, item, listener, loading, position, expanded, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as PageLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label == 1) {
                result.throwOnFailure()
                return Unit
            }
            // Any label other than 0 or 1 means the coroutine was resumed before it was started.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        if (viewModel.enabledItemId == item.contentId) {
            loading.value = false
            val playerPlayer = viewModel.player
            val req = PlaybackController.TargetPanel(
                item.contentId,
                item.url,
                listener,
                position.longValue,
                expanded.value,
            )
            label = 1
            // label becomes 1 before the call so that a later resume takes the finished branch. If
            // loadRequest suspends, COROUTINE_SUSPENDED is passed up to the caller.
            if (suspend { playerPlayer.loadRequest(req) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
        }
        return Unit
    }
}
