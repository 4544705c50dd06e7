/*
 * Captures ten arguments of one ButtonsKt.TextButton call plus two flag words and replays the call
 * when invoked with a composer; only the changed flags are recomputed, so the text, shapes,
 * checked and selected states and colour are those given at construction.
 */
package app.ui.components;

public final class SwitchLambda implements Ab.p_2 {
    public final String title;
    public final Ab.a_2 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final w0.s_2 startShape;
    public final w0.s_2 endShape;
    public final boolean checked;
    public final boolean selected;
    public final Y0.P_2 textStyle;
    public final long contentColor;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameter order is the order in which invoke forwards the values, with the composer inserted
     * just before changedBits.
     */
    public SwitchLambda(String title, Ab.a_2 onClick, androidx.compose.ui.d_2 modifier, boolean enabled, w0.s_2 startShape, w0.s_2 endShape, boolean checked, boolean selected, Y0.P_2 textStyle, long contentColor, int changedBits, int defaultBits) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.startShape = startShape;
        this.endShape = endShape;
        this.checked = checked;
        this.selected = selected;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.j_2 composer = (d0.j_2) arg1;
        ((Integer) arg2).getClass();
        // Bit 0 of changedBits is forced on before A6.g_2.K, so 0 becomes 1; defaultBits passes
        // unchanged.
        int changed = A6.g_2.K(changedBits | 1);
        long contentColor = this.contentColor;
        int defaultBits = this.defaultBits;
        ButtonsKt.TextButton(title, onClick, modifier, enabled, startShape, endShape, checked, selected, textStyle, contentColor, composer, changed, defaultBits);
        return lb.B_2.a;
    }
}
