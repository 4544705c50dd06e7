package app.coroutines

import kotlin.jvm.functions.Function1
import rb.c_2

/**
 * Continuation of [SuspendOwner.execute]: on resume it stores the result, marks the frame
 * as resumed and re-enters the suspending function.
 */
class ContinuationFrame<R>(
    val outer: SuspendOwner<R>,
    completion: c_2?,
) : c_2(completion) {

    var state = 0
    var result: Any? = null

    var owner: Function1<*, *>? = null
    var callback: SuspendCallback? = null
    var tag: String? = null
    var delegate: SuspendOwner<R>? = null

    override fun r(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the frame as resumed and keeps the other bits of state
        // intact.
        state = state or Int.MIN_VALUE
        return outer.execute(null, null, this)
    }
}
