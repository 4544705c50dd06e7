/*
 * Wraps a HashMap as a MutableMap keyed by Int. Only get consults the loader. Size, containsKey,
 * containsValue and the key, value and entry views see just the entries that are already cached or
 * put.
 */
package app.cache2

// Map whose missing values are computed by the loader on first lookup and then cached.
public class LazyIntMap<V>(
    @JvmField val loader: (Int) -> V
) : MutableMap<Int, V> {
    @JvmField val cache: HashMap<Int, V> = HashMap()
    override val size: Int get() = cache.size
    override fun isEmpty(): Boolean = cache.isEmpty()
    override fun containsKey(key: Int) = cache.containsKey(key)
    override fun containsValue(value: V) = cache.containsValue(value)
    /**
     * On a miss the loader runs once, and its result is stored before it is returned. A cached
     * null also counts as a miss, so that key is loaded again on every get.
     */
    override fun get(key: Int) = cache[key] ?: (loader(key).also { cache[key] = it })
    override fun put(key: Int, value: V): V? = cache.put(key, value)
    override fun putAll(from: Map<out Int, V>) = cache.putAll(from)

    override fun remove(key: Int) = cache.remove(key)
    override fun clear() = cache.clear()

    /**
     * These are the HashMap's own views, so removing through them also removes from the cache.
     */
    override val keys: MutableSet<Int>
        get() = cache.keys

    override val values: MutableCollection<V>
        get() = cache.values

    override val entries: MutableSet<MutableMap.MutableEntry<Int, V>>
        get() = cache.entries
}
