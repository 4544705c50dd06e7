@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [AnalyticsEventTracker.retryBatch].
 */
internal class TrackerContinuation(
    private val owner: AnalyticsEventTracker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Values of retryBatch kept across suspension and restored when it resumes.
     */
    var tracker2: AnalyticsEventTracker? = null
    var contentIds: List<String>? = null
    var cache: Any? = null

    /** Result passed to the latest resumption. */
    var value: Any? = null

    /** Suspension label; the sign bit marks a resumed call. */
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        value = result
        state = state or Int.MIN_VALUE
        // Re-enters retryBatch with null arguments, so the call continues from the saved label and
        // fields.
        return owner.retryBatch(null, null, this)
    }
}
