/*
 * Int progression that also exposes its inclusive start and end as a ClosedRange. Membership and
 * emptiness look only at the bounds, never the step. Empty ranges all compare equal and share hash
 * -1.
 */
package app.ranges

class IntRange(
    start: Int,
    endInclusive: Int,
    step: Int
) : IntProgression(start, endInclusive, step), ClosedRange<Int> {
    final override val start: Int = start
    final override val endInclusive: Int = endInclusive

    final fun contains(value: Int): Boolean {
        // The step is ignored here, so IntRange(1, 5, 2) contains 2.
        return this.start <= value && value <= this.endInclusive
    }

    final override fun isEmpty(): Boolean {
        return this.start > this.endInclusive
    }

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            return isEmpty() && other.isEmpty() ||
                    start == other.start &&
                    endInclusive == other.endInclusive
        }
        return false
    }

    override fun hashCode(): Int {
        return if (this.isEmpty()) {
            -1
        } else {
            (31 * this.start + this.endInclusive)
        }
    }

    override fun toString(): String {
        return this.start.toString() + ".." + this.endInclusive
    }

    companion object {

        /**
         * 1..0 is empty, so it serves as the shared empty value.
         */
        val EMPTY: IntRange = IntRange(1, 0, 1)
    }
}
