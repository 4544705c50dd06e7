/*
 * Long counterpart of IntProgressionIterator. It yields boxed values through next() and unboxed
 * ones through nextLong. It stops only on reaching finalElement exactly, and an empty progression
 * throws NoSuchElementException on the first call.
 */
package app.ranges

import java.util.NoSuchElementException

class LongProgressionIterator(first: Long, val finalElement: Long, val step: Long) :
    Iterator<Long> {
    private var hasNext: Boolean
    private var next: Long

    init {
        if (step > 0) {
            hasNext = first <= finalElement
        } else {
            hasNext = first >= finalElement
        }
        // An empty start parks next on finalElement, so the first nextLong throws.
        next = if (!hasNext) finalElement else first
    }

    final fun nextLong(): Long {
        val next = this.next
        // Reaching the final element clears hasNext once; another call then throws.
        if (next == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false
            } else {
                throw NoSuchElementException()
            }
        } else {
            this.next = next + this.step
        }
        return next
    }

    override fun next(): Long {
        return nextLong()
    }

    override fun hasNext(): Boolean {
        return this.hasNext
    }
}
