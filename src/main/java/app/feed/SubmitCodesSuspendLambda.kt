/*
 * A coroutine state machine that hands its list of codes to the view model's
 * contentTracker.loadContent and completes when that call finishes. The list it holds goes
 * straight to loadContent, so an empty list reaches it as is. create carries viewModel and codes
 * into each new instance. A resume at state 1, after suspension, only rethrows a failure or
 * returns Unit.
 */
package app.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SubmitCodesSuspendLambda(
    private val viewModel: HomeViewModel,
    private val codes: List<String>,
    continuation: Continuation<SubmitCodesSuspendLambda>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SubmitCodesSuspendLambda(viewModel, codes, completion as Continuation<SubmitCodesSuspendLambda>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SubmitCodesSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                Result.throwOnFailure(result)
                val contentTracker = viewModel.contentTracker
                this.state = 1
                if (contentTracker.loadContent(codes, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            1 -> {
                Result.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
