/*
 * A coroutine state machine that calls DateEventSource.read once, with 0 as its first argument,
 * and completes with Unit when the read is done. invoke makes a fresh copy through create, so each
 * launch has its own state. The first run sets state to 1 before calling read. If read suspends,
 * the later resume lands in the branch that only rethrows a failed result.
 */
package app.feed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReadBlockSuspendLambda(
    private val source: DateEventSource,
    continuation: Continuation<ReadBlockSuspendLambda>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

        /**
         * 0 means not started and 1 means waiting on read; any other value throws.
         */
        private var state = 0

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
                ReadBlockSuspendLambda(source, completion as Continuation<ReadBlockSuspendLambda>) as Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? =
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as ReadBlockSuspendLambda).invokeSuspend(Unit)

        override fun invokeSuspend(result: Any?): Any? {
                val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (this.state) {
                        0 -> {
                                Result.throwOnFailure(result)
                                this.state = 1
                                if (source.read(0, this) === coroutineSuspended) {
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
