/*
 * Float range with both ends included, ordered by plain <= comparison. A range counts as empty
 * when start <= endInclusive does not hold, and all empty ranges compare equal and hash to -1.
 */
package app.ranges

class ClosedFloatRange(
    override val start: Float,
    override val endInclusive: Float

) : OrderedClosedRange<Float> {

    override fun lessThanOrEqual(a: Float, b: Float): Boolean {
        val fa: Float = a
        val fb: Float = b
        return fa <= fb
    }

    override fun equals(other: Any?): Boolean {
        if (other is ClosedFloatRange) {
            // For example, 2f..1f equals 5f..0f because both are empty.
            return this.isEmpty() && other.isEmpty() ||
                    this.start == other.start && this.endInclusive == other.endInclusive
        }
        return false
    }

    override fun hashCode(): Int {
        return if (this.isEmpty()) -1 else this.start.hashCode() * 31 + this.endInclusive.hashCode()
    }

    override fun toString(): String {
        return this.start.toString() + ".." + this.endInclusive
    }

    override fun isEmpty(): Boolean {
        val fa: Float = this.start
        val fb: Float = this.endInclusive
        // The negated <= is not the same as >: a NaN bound makes the range empty.
        return !(fa <= fb)
    }
}
