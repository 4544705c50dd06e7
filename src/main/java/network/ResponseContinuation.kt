@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [NetworkClient.cache].
 */
internal class ResponseContinuation(
    private val owner: NetworkClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Values of cache kept across suspension and restored when it resumes.
     */
    var value: Any? = null
    var response: NetworkResponse? = null
    var entry: Cache.Entry? = null

    /** Result passed to the latest resumption. */
    var input: Any? = null

    /** Suspension label; the sign bit marks a resumed call. */
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        state = state or Int.MIN_VALUE
        // Re-enters cache with null arguments, so the call continues from this object's label and
        // saved fields.
        return owner.cache(null, null, null, null, this)
    }
}
