@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Buffer

/**
 * Continuation state for [NetworkClient.execute].
 */
internal class RequestContinuation(
    private val owner: NetworkClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Buffer kept between suspensions of execute.
     */
    var sink: Buffer? = null

    /** Result passed to the latest resumption. */
    var input: Any? = null

    /** Suspension label; the sign bit marks a resumed call. */
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        state = state or Int.MIN_VALUE
        // Re-enters execute with this object, so the call continues from the saved label and
        // fields.
        return owner.execute(null, this)
    }
}
