/*
 * Holds the list key and a function that merges two values stored under it.
 */
package semantics

import content.FillModifiers
import kotlin.jvm.internal.Lambda

object SemanticsKeys {

    val listKey: FillModifiers<List<Any?>> = FillModifiers()

    class ListMerger :
        Lambda<Any?>(2),
        Function2<Any?, Any?, Any?> {

        override fun invoke(p1: Any?, p2: Any?): Any? {
            // Appends the second list to a copy of the first, so [a] and [b] give [a, b]; when
            // there is no first list, the second is returned as it is.
            val currentList = p1 as List<Any?>?
            val valueList = p2 as List<Any?>?

            return if (currentList != null) {
                currentList.toMutableList().apply {
                    addAll(valueList!!)
                }
            } else {
                valueList
            }
        }

        companion object {
            val instance = ListMerger()
        }
    }
}
