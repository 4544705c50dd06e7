/*
 * Runs the view model's content-group load with context and true as a two-argument suspend lambda,
 * returning Unit once the load finishes. invoke makes a fresh instance through create, so each run
 * starts at label 0. invokeSuspend is then a two-step state machine driven by label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contentdetail

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ViewModelPrefetchCoroutine(
    val viewModel: ContentDetailViewModel,
    val context: Context,
    completion: Continuation<in ViewModelPrefetchCoroutine>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the load is started, 1 while waiting to be resumed after it.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ViewModelPrefetchCoroutine(
            viewModel,
            context,
            completion as Continuation<in ViewModelPrefetchCoroutine>
        ) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ViewModelPrefetchCoroutine)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 is a state this coroutine never enters.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            this.label = 1
            // label is set to 1 first, so if the load suspends, the later resume lands in the
            // branch that only checks the result and returns Unit.
            if (viewModel.loadContentGroup(context, true, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
