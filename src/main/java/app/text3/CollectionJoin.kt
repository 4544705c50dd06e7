package app.text3

fun <T> List<T>.joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((T) -> CharSequence)? = null
): String {
    val builder = StringBuilder()
    builder.append(prefix)
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // The separator is added before the limit check. With [a, b, c] and limit 2, the third
        // pass adds ", " and then breaks, which gives "a, b, ...".
        if (++count > 1) builder.append(separator)
        // A negative limit means there is no limit.
        if (limit >= 0 && count > limit) break
        if (transform != null) {
            builder.append(transform(element))
        } else {
            when (element) {
                null -> builder.append("null")
                is CharSequence -> builder.append(element)
                is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }
    }
    if (limit >= 0 && count > limit) builder.append(truncated)
    builder.append(postfix)
    return builder.toString()
}

/**
 * Always throws; the Nothing return type lets a call stand anywhere an expression is expected.
 */
fun TODO(query: String): Nothing {
    throw UnsupportedOperationException(query)
}
