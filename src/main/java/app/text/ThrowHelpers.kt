/*
 * Each helper always throws its named exception with the given message. The Nothing-typed variants
 * also let Kotlin treat code after the call as unreachable.
 */
package app.text

fun throwIllegalArgument(message: String): Unit =
    throw IllegalArgumentException(message)

fun throwIllegalArgumentAsVoid(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String): Unit =
    throw IllegalStateException(message)

fun throwIllegalStateAsVoid(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throwIndexOutOfBounds(message: String): Unit =
    throw IndexOutOfBoundsException(message)
