package app.ui.components

import java.util.LinkedHashMap

class CacheStore {
    /**
     * LinkedHashMap keeps insertion order and accepts null keys and values.
     */
    val entries = LinkedHashMap<Any?, Any?>()
}
