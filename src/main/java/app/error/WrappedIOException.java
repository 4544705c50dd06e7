/*
 * An IOException with no message, or one wrapping a given cause.
 */
package app.error;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException() {
    }

    public WrappedIOException(Throwable cause) {
        super(cause);
    }
}
