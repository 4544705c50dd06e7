/*
 * Maps keys to lists in insertion order; setList replaces the value stored under the list key.
 */
package semantics

import content.FillModifiers

class ValueStore : ListSetter<List<Any?>> {
    val map: LinkedHashMap<FillModifiers<*>, List<Any?>> = LinkedHashMap()

    override fun setList(value: List<Any?>) {
        map[SemanticsKeys.listKey] = value
    }
}
