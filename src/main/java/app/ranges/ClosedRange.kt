/*
 * Read-only range with inclusive start and end and an emptiness test.
 */
package app.ranges

interface ClosedRange<out T : Comparable<T>> {
    val endInclusive: T
    val start: T
    fun isEmpty(): Boolean
}
