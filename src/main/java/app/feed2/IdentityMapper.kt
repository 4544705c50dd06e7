/*
 * A function object that ignores its argument and returns null.
 */
package app.feed2

internal object IdentityMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
