package app.error2

/**
 * The context location of an error.
 */
@JvmInline
value class ErrorLocation(val value: String) {
    /** The location as given. */
    val loc: String get() = value

    /**
     * Prints the wrapped form, e.g. ErrorLocation("a") gives "ErrorLocation(value=a)".
     */
    override fun toString(): String {
        return "ErrorLocation(value=$value)"
    }
}
