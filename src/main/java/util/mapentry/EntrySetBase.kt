/*
 * Supplies final contains and remove for entry sets by casting itself to d_2 and working through
 * its g property, so each subclass must be a d_2.
 */
package util.mapentry

import defaults.SetBase
import util.mapentry.d_2

internal abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : SetBase<E>(0) {

    // Both operations delegate to the map backing the concrete entry set.
    final override fun contains(element: E): Boolean {
        return (this as d_2<K, V>).g.f(element)
    }

    final override fun remove(element: E): Boolean {
        val map = (this as d_2<K, V>).g
        map.c()

        val index = map.j(element.key)
        // Removal needs both a non-negative index and an equal value at that index in h; a
        // matching key alone returns false.
        if (index >= 0 && map.h!![index] == element.value) {
            map.r(index)
            return true
        }
        return false
    }
}
