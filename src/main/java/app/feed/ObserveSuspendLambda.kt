/*
 * A coroutine state machine that calls HomeViewModel.observeFlow with a new DataLoader, built from
 * 1 and the view model, and finishes when that call returns. The state field records that the call
 * was made. A resume at state 1 therefore only rethrows a failed result or completes with Unit.
 * Unlike the load lambda, nothing here is caught, so any error from observeFlow propagates.
 */
package app.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ObserveSuspendLambda(
    private val viewModel: HomeViewModel,
    continuation: Continuation<ObserveSuspendLambda>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ObserveSuspendLambda(viewModel, completion as Continuation<ObserveSuspendLambda>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ObserveSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                Result.throwOnFailure(result)
                this.state = 1
                if (viewModel.observeFlow(DataLoader(1, viewModel), this) === coroutineSuspended) {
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
