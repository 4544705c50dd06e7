/*
 * Holds HTTP headers as a map from header name to its values, built through Builder. The builder
 * lower-cases every name on write, and contentType reads the lower-cased key, so a map passed
 * straight to the constructor needs lower-case names to match. Equality and hashing depend only on
 * the map.
 */
package network

/**
 * A collection of HTTP headers.
 */
class NetworkHeaders(
    internal val data: Map<String, List<String>>
) {

    /**
     * If Content-Type repeats, the last value wins; null when absent.
     */
    val contentType: String?
        get() = data["Content-Type".lowercase()]?.lastOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkHeaders) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "NetworkHeaders(data=$data)"

    class Builder {
        private val data: MutableMap<String, MutableList<String>>

        constructor() {
            data = mutableMapOf()
        }

        internal constructor(headers: NetworkHeaders) {
            // Copies each value list so edits in the builder leave the source headers' lists
            // untouched.
            this.data = headers.data.mapValues { (_, values) ->
                values.toMutableList()
            }.toMutableMap()
        }

        /** Replaces any Cache-Control values with [value]. */
        fun setCacheControl(value: String) {
            data["Cache-Control".lowercase()] = mutableListOf(value)
        }

        fun add(name: String, value: String) {
            // Appends rather than replaces; names differing only in case share one list.
            data.getOrPut(name.lowercase()) { mutableListOf() }.add(value)
        }

        internal fun build(): NetworkHeaders {
            return NetworkHeaders(data.toMap())
        }
    }

    companion object {
        val EMPTY = NetworkHeaders(emptyMap())
    }
}
