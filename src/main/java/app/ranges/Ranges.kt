/*
 * Clamps numbers into bounds. The primitive versions take the minimum and maximum directly and
 * throw IllegalArgumentException when the minimum exceeds the maximum. The range-based versions
 * reject empty ranges the same way before clamping. Two IntRange helpers build new progressions:
 * one swaps in a positive step size while keeping direction, and one turns an exclusive end into
 * an inclusive range.
 */
package app.ranges

fun coerceInDouble(int: Double, minimumValue: Double, maximumValue: Double): Double {
    // Equal bounds are allowed and always return that single value.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    }
    // coerceInDouble(7.5, 0.0, 5.0) returns 5.0. A NaN input fails both comparisons and comes back
    // unchanged.
    return if (int < minimumValue) minimumValue else if (int > maximumValue) maximumValue else int
}

fun coerceInFloat(int: Float, minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    }
    // Same rule as the Double version: -1f with bounds 0f and 2f gives 0f.
    return if (int < minimumValue) minimumValue else if (int > maximumValue) maximumValue else int
}

fun coerceInInt(int: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue <= maximumValue) {
        // coerceInInt(-4, 0, 10) returns 0, and 15 returns 10.
        return if (int < minimumValue) minimumValue else if (int > maximumValue) maximumValue else int
    }
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
}

fun coerceInIntRange(int: Int, range: IntRange): Int {
    if ((range as Any) is OrderedClosedRange<*>) {
        return coerceInOrdered(int, (range as Any) as OrderedClosedRange<Int>)
    } else if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".")
    }
    // With a non-empty range 0..10, a value of 12 returns 10 and -3 returns 0.
    val start = range.start
    return if (int < start) {
        start
    } else {
        if (int > range.endInclusive) range.endInclusive else int
    }
}

fun coerceInLong(long: Long, minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue <= maximumValue) {
        // Same clamp as coerceInInt, using Long bounds.
        return if (long < minimumValue) minimumValue else if (long > maximumValue) maximumValue else long
    }
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
}

fun <T : Comparable<T>> coerceInOrdered(
    comparable: T,
    orderedClosedRange: OrderedClosedRange<T>
): T {
    if (orderedClosedRange.isEmpty()) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: " + orderedClosedRange + "."
        )
    }
    // The value is clamped to start only when it is strictly below start, meaning value <= start
    // holds but start <= value does not. For 0f..1f, a value of -2f returns 0f.
    return if (orderedClosedRange.lessThanOrEqual(comparable, orderedClosedRange.start) &&
        !orderedClosedRange.lessThanOrEqual(
            orderedClosedRange.start,
            comparable
        )
    ) {
        orderedClosedRange.start
    } else if (orderedClosedRange.lessThanOrEqual(
            orderedClosedRange.endInclusive,
            comparable
        ) && !orderedClosedRange.lessThanOrEqual(comparable, orderedClosedRange.endInclusive)
    ) orderedClosedRange.endInclusive else comparable
}

fun IntRange.withStep(step: Int): IntProgression {
    // Only the size comes from the argument; the direction follows the range's own step, so
    // withStep(3) on a step of -1 gives -3.
    if (step > 0) {
        return IntProgression(
            this.start,
            this.endInclusive,
            if (this.step > 0) step else -step
        )
    }
    // A zero or negative step always throws.
    throw IllegalArgumentException("Step must be positive, was: $step.")
}

fun Int.exclusiveRange(end: Int): IntRange {
    // end - 1 would overflow at Int.MIN_VALUE, so EMPTY is returned instead. Otherwise
    // 3.exclusiveRange(6) gives 3..5.
    return if (end <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, end - 1, 1)
}
