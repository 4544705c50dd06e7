/*
 * Closed range that supplies its own <= test, which coerceInOrdered uses to clamp values.
 */
package app.ranges

interface OrderedClosedRange<T : Comparable<T>> : ClosedRange<T> {

    fun lessThanOrEqual(a: T, b: T): Boolean
}
