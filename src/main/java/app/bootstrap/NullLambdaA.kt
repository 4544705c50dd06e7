/*
 * Function object that ignores its argument and always returns null.
 */
package app.bootstrap

internal object NullLambdaA : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
