/*
 * Forwards its visible flag, Ab.l_2 callback and modifier, together with the composer from the
 * first argument, to ToggleWidgets.showIconToggle and returns lb.B_2.a.
 */
package app.favorite;

// Compose lambda implementation
public final class DialogLambdaB implements Ab.p_2 {
    public final boolean visible;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.l_2 onDismiss;
    public final int flags;

    public DialogLambdaB(int flags, Ab.l_2 onDismiss, androidx.compose.ui.d_2 modifier, boolean visible) {
        this.visible = visible;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Bit 0 of the stored flags is forced on before A6.g_2.K; flags 6 becomes input 7.
        int changed = A6.g_2.K(this.flags | 1);
        androidx.compose.ui.d_2 modifier = this.modifier;
        ToggleWidgets.showIconToggle(changed, onDismiss, modifier, composer, visible);
        return lb.B_2.a;
    }
}
