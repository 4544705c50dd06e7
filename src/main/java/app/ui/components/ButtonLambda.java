/*
 * Stores the arguments of one ConfirmDialogKt.ConfirmDialog call and replays them each time it is
 * invoked with a composer, so the same call repeats with identical values. Only the changed-flag
 * word is recomputed per call.
 */
package app.ui.components;

public final class ButtonLambda implements Ab.p_2 {
    public final String title;
    public final Ab.a_2 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final String label;
    public final Ab.a_2 onLongClick;
    public final int changedBits;
    public final int defaultBits;

    public ButtonLambda(String title, Ab.a_2 onClick, androidx.compose.ui.d_2 modifier, boolean enabled, String label, Ab.a_2 onLongClick, int changedBits, int defaultBits) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.j_2 composer = (d0.j_2) arg1;
        ((Integer) arg2).getClass();
        // Bit 0 of the stored changed bits is forced on before A6.g_2.K, so 6 becomes 7 while 7
        // stays 7. A null second argument throws NullPointerException at the getClass call above.
        int changed = A6.g_2.K(changedBits | 1);
        Ab.a_2 onLongClick = this.onLongClick;
        int defaultBits = this.defaultBits;
        // The composer goes after the six captured values and before the two flag words;
        // defaultBits is passed unchanged.
        ConfirmDialogKt.ConfirmDialog(title, onClick, modifier, enabled, label, onLongClick, composer, changed, defaultBits);
        return lb.B_2.a;
    }
}
