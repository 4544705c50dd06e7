package app.ui.components

import java.util.LinkedHashMap

class CacheStore {
    /**
     * LinkedHashMap keeps insertion order and accepts null keys and values.
     */
    val entries = LinkedHashMap<Any?, Any?>()

    /** The count that TaskRunnable resets before running its callback. */
    var generation = 0
}
