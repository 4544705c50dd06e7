/*
 * Iterates an array or a g0_2 value; the constructor sets g to record which kind i holds, and h,
 * the position of the next element, rises with each next() call.
 */
package Bb

import java.util.NoSuchElementException
import util.collect.g0_2

class b_2<out T> : Iterator<T> {
    @JvmField
    var h: Int = 0

    /** 0 iterates an array, 1 iterates the values of a [g0_2]. */
    @JvmField
    val g: Int

    @JvmField
    val i: Cloneable

    constructor(i: Array<out T>) {
        g = 0
        this.i = i
    }

    constructor(i: g0_2<*>) {
        g = 1
        this.i = i
    }

    override fun hasNext(): Boolean = when (g) {
        0 -> h < (i as Array<*>).size
        else -> h < (i as g0_2<*>).g()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T = when (g) {
        0 -> try {
            (i as Array<T>).get(h++)
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so that h stays at the end after a failed call.
            h--
            throw NoSuchElementException(e.message)
        }
        else -> {
            val index = h++
            (i as g0_2<*>).i(index) as T
        }
    }
}
