/*
 * A one-argument function object that ignores its input and always returns null.
 */
package app.feed3

internal object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
