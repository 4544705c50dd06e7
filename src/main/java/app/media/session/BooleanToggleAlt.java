/*
 * Single-flag holder whose setEnabled skips the write when the new value equals the current one.
 */
package app.media.session;

public final class BooleanToggleAlt {
    public boolean enabled;

    public static final class Tag { }

    public final void setEnabled(boolean value) {
        if (enabled == value) {
            return;
        }
        enabled = value;
    }
}
