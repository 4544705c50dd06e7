package mb

/**
 * Builds the calendar's fixed drawable lookup tables (app.calendar2): month, year, day-of-month and
 * weekday keys to drawable resource ids.
 */
object IconMaps {
    /** One table entry: a calendar key and the drawable shown for it. */
    data class Pair<K>(val key: K, val drawableId: Int)

    fun <K> fromPairs(vararg pairs: Pair<K>): Map<K, Int> =
        pairs.associate { it.key to it.drawableId }

    /** Every slot of [pairs] must be filled; a null entry throws. */
    fun <K> toIconMap(pairs: Array<kotlin.Pair<K, Int>?>): Map<K, Int> =
        mapOf(*pairs.requireNoNulls())
}
