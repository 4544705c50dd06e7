package app.imageloader

import U4.d_2
import java.util.Comparator

/**
 * A stable sort with this comparator leaves the input order unchanged.
 */
internal class ZeroComparator<T> : Comparator<d_2> {
    // Every element has the same key, so all elements compare as equal.
    override fun compare(first: d_2, second: d_2): Int = compareValues(0, 0)
}
