/*
 * Walks ints from first toward last by step. Whether any value exists is decided once at
 * construction from the sign of step. Iteration ends only when the current value equals last
 * exactly.
 */
package app.ranges

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val finalElement: Int
    private var hasNext: Boolean
    private var next: Int

    init {
        this.finalElement = last
        if (step > 0) {
            hasNext = first <= last
        } else {
            hasNext = first >= last
        }
        // An empty progression parks next at last. For first 5, last 3, step 1, next is 3, so
        // nextInt takes the final-element branch with hasNext false and throws.
        this.next = if (!hasNext) last else first
    }

    override fun nextInt(): Int {
        val next = this.next
        // For 1, 5, step 2, this returns 1, 3 and 5, then hasNext turns false.
        if (next == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false
            } else {
                throw NoSuchElementException()
            }
        } else {
            this.next += this.step
        }
        return next
    }

    override fun hasNext(): Boolean {
        return this.hasNext
    }
}
