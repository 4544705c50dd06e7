/*
 * Exception that overrides cause so it returns the wrapped throwable as non-null.
 */
package app.nintendo.model

class WrappedException(override val cause: Throwable) : Exception(cause)
