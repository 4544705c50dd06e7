package app.bootstrap

import app.bootstrap.NullLambdaB

// Content type lookup for lazy list items: resolves the item at the given index
// and hands it to the owner lambda, which always yields null.
internal class IndexedListLambda(
    private val kind: Int,
    private val items: List<Any>,
    private val owner: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 is handled by NullLambdaB.
        when (kind) {
            0 -> {
                // p1 must be a Number, and the index must lie within items, or this throws.
                val idx = (p1 as Number).toInt()
                val item = items[idx]
                (owner as NullLambdaA).invoke(item)
                return null
            }
            else -> {
                val idx = (p1 as Number).toInt()
                val item = items[idx]
                (owner as NullLambdaB).invoke(item)
                return null
            }
        }
    }
}
