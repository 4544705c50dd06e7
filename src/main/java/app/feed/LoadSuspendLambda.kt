/*
 * A coroutine state machine that runs HomeViewModel.fetchHomeData once and ignores any Exception
 * it raises other than cancellation. invoke builds a fresh instance through create and starts it
 * at state 0. If the fetch suspends, the machine is resumed later at state 1 with the outcome.
 */
package app.feed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class LoadSuspendLambda(
    private val viewModel: HomeViewModel,
    continuation: Continuation<LoadSuspendLambda>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * The value is 0 before the fetch starts and 1 once it has been launched; any other value
     * means resume came before invoke.
     */
    private var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadSuspendLambda(viewModel, completion as Continuation<LoadSuspendLambda>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                Result.throwOnFailure(result)
                try {
                    this.state = 1
                    if (viewModel.fetchHomeData(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // 加载失败时忽略
                }
                return Unit
            }
            1 -> {
                // A failure delivered on resume is unwrapped here. A fetch that failed after
                // suspending therefore gets the same rule as at state 0: cancellation is rethrown
                // and anything else is dropped.
                try {
                    Result.throwOnFailure(result)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // 加载失败时忽略
                }
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
