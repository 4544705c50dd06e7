/*
 * Forwards its visible flag and Ab.l_2 callback with the composer from the first argument to
 * ToggleWidgets.showToggleSwitch.
 */
package app.favorite;

// Compose lambda implementation
public final class DialogLambdaC implements Ab.p_2 {
    public final boolean visible;
    public final Ab.l_2 onDismiss;
    public final int flags;

    public DialogLambdaC(int flags, Ab.l_2 onDismiss, boolean visible) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Derived from flags | 1, so bit 0 of the input to A6.g_2.K is always set.
        int changed = A6.g_2.K(this.flags | 1);
        ToggleWidgets.showToggleSwitch(visible, onDismiss, composer, changed);
        return lb.B_2.a;
    }
}
