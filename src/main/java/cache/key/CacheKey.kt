/*
 * Keys of every subtype compare, hash and print by their cacheKey string alone, so payload and
 * subtype never affect equality.
 */
package cache.key

sealed class CacheKey {
    abstract val cacheKey: String

    abstract val payload: Any

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && cacheKey == other.cacheKey
    }

    final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    final override fun toString(): String {
        return "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
    }
}
