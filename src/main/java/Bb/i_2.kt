package Bb

/**
 * A function type that exposes its parameter count as arity.
 */
interface i_2<out R> : Function<R> {
    /**
     * Returns the arity of this function.
     */
    val arity: Int
}
