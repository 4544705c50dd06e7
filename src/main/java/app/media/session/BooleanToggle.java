/*
 * Holds one mutable flag; setEnabled writes it only when the value actually changes.
 */
package app.media.session;

public final class BooleanToggle {
    public boolean enabled;

    public static final class Tag { }

    public final void setEnabled(boolean value) {
        if (enabled == value) {
            return;
        }
        enabled = value;
    }
}
