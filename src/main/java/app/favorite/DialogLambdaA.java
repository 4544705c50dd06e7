/*
 * On invocation, passes a changed value, the stored Ab.l_2 callback, modifier and visible flag
 * with the composer from the first argument to ToggleWidgets.showToggleWithModifier.
 */
package app.favorite;

// Compose lambda implementation
public final class DialogLambdaA implements Ab.p_2 {
    public final boolean visible;
    public final Ab.l_2 onDismiss;
    public final androidx.compose.ui.d_2 modifier;

    public DialogLambdaA(int flags, Ab.l_2 onDismiss, androidx.compose.ui.d_2 modifier, boolean visible) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // The changed value is computed from the fixed constant 385 rather than from any stored
        // flags.
        int changed = A6.g_2.K(385);
        ToggleWidgets.showToggleWithModifier(changed, onDismiss, modifier, composer, visible);
        return lb.B_2.a;
    }
}
