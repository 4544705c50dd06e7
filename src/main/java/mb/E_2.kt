/*
 * An open class extending D_2, whose companion offers a static helper that copies a map into a
 * read-only list of key/value pairs.
 */
package mb

open class E_2 : D_2() {

    companion object {

        /**
         * Creates a new read-only list of key/value pairs from the specified map.
         */
        @JvmStatic
        fun <K, V> b0(map: Map<out K, V>): List<Pair<K, V>> {
            val size = map.size
            if (size == 0) {
                return emptyList()
            }
            val iterator = map.entries.iterator()
            if (!iterator.hasNext()) {
                return emptyList()
            }
            val entry = iterator.next()
            // A single entry returns listOf one pair. Larger maps are copied in iteration order
            // into an ArrayList presized to map.size, so three entries give three pairs.
            if (!iterator.hasNext()) {
                return listOf(Pair(entry.key, entry.value))
            }
            val destination = ArrayList<Pair<K, V>>(map.size)
            destination.add(Pair(entry.key, entry.value))
            do {
                val next = iterator.next()
                destination.add(Pair(next.key, next.value))
            } while (iterator.hasNext())
            return destination
        }
    }
}
