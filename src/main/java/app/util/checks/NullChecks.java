/*
 * Throws a NullPointerException carrying the given message when the object is null; otherwise
 * returns normally.
 */
package app.util.checks;

public final class NullChecks {
    public static void checkNotNull(final Object o, final String s) {
        if (o != null) {
            return;
        }
        throw new NullPointerException(s);
    }
}
