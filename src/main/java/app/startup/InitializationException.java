/*
 * Unchecked exception thrown by the startup initializer code, wrapping the underlying cause when
 * one is given.
 */
package app.startup;

public final class InitializationException extends RuntimeException {
    public InitializationException() {
    }

    public InitializationException(final String s) {
        super(s);
    }

    public InitializationException(final Throwable t) {
        super(t);
    }
}
