/*
 * A zero-argument function that always returns null, shared through one instance.
 */
package semantics

import kotlin.jvm.internal.Lambda

class NullProvider : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = null

    companion object {
        val instance = NullProvider()
    }
}
