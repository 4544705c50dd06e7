/*
 * Sorts f_2 values from largest b() to smallest by swapping the compareValues arguments.
 */
package app.imageloader

import U4.f_2
import java.util.Comparator

internal class DescendingKeyComparator<T> : Comparator<f_2> {
    override fun compare(first: f_2, second: f_2): Int = compareValues(second.b(), first.b())
}
