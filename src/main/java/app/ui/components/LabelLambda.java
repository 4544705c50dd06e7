/*
 * Replays one ButtonsKt.SecondaryButton call with a captured label, click action and modifier
 * whenever it is invoked with a composer.
 */
package app.ui.components;

public final class LabelLambda implements Ab.p_2 {
    public final String label;
    public final Ab.a_2 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedBits;

    /**
     * Parameters come in a different order from the fields, changed bits first and label last;
     * callers must follow this order, not the field order.
     */
    public LabelLambda(int changedBits, Ab.a_2 onClick, androidx.compose.ui.d_2 modifier, String label) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.j_2 composer = (d0.j_2) arg1;
        ((Integer) arg2).getClass();
        int changedUpdated = A6.g_2.K(changedBits | 1);
        ButtonsKt.SecondaryButton(changedUpdated, onClick, modifier, composer, label);
        return lb.B_2.a;
    }
}
