/*
 * Function object that ignores its argument and always returns null.
 */
package app.bootstrap

internal object NullLambdaB : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
