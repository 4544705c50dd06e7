/*
 * On its single run, which never suspends, it stores a KeyedNavResult in the cache's entries under
 * FeedNavigation.FeedRoute, then returns Unit. The KeyedNavResult holds 0, the captured scope and
 * the DateEventSource.
 */
package app.feed

import app.ui.components.CacheStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RegisterSuspendLambda(
    private val cache: CacheStore,
    private val scope: CoroutineScope,
    private val source: DateEventSource,
    continuation: Continuation<RegisterSuspendLambda>?,
) : SuspendLambda(
    2,
    continuation
), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RegisterSuspendLambda(cache, scope, source, completion as Continuation<RegisterSuspendLambda>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<Unit>) as RegisterSuspendLambda).invokeSuspend(Unit)

    /**
     * No state field is needed because nothing suspends: the body runs to completion on the first
     * invokeSuspend.
     */
    override fun invokeSuspend(result: Any?): Any? {
        result.let { Result.throwOnFailure(it) }
        val scope = this.scope
        val result = source
        val pendingResultKey = FeedNavigation.FeedRoute
        val entry = KeyedNavResult(0, scope, result)
        cache.entries[pendingResultKey] = entry
        return Unit
    }
}
