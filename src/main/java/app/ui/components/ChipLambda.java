/*
 * Holds eleven values for a ButtonsKt.ButtonContainer call plus two flag words, and replays the
 * call each time it is invoked with a composer. The four colours travel as long values and the
 * border width as a float, so they reach the call exactly as captured; only the changed flags are
 * recomputed.
 */
package app.ui.components;

public final class ChipLambda implements Ab.p_2 {
    public final Ab.a_2 onClick;
    public final long background;
    public final long contentColor;
    public final long borderColor;
    public final float borderWidth;
    public final E.P_2 shape;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final long textColor;
    public final l0.b_2 interactionSource;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameter order is the order in which invoke forwards the values, with the composer inserted
     * just before changedBits.
     */
    public ChipLambda(Ab.a_2 onClick, long background, long contentColor, long borderColor,
                      float borderWidth, E.P_2 shape, androidx.compose.ui.d_2 modifier,
                      boolean enabled, boolean selected, long textColor, l0.b_2 interactionSource,
                      int changedBits, int defaultBits) {
        this.onClick = onClick;
        this.background = background;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.textColor = textColor;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerSuspension, Object callbackIndexWrapper) {
        d0.j_2 it = (d0.j_2) composerSuspension;
        ((Integer) callbackIndexWrapper).getClass();
        // Forces bit 0 of changedBits on before A6.g_2.K, so 4 becomes 5; defaultBits is forwarded
        // untouched.
        int changed = A6.g_2.K(changedBits | 1);
        l0.b_2 interactionSource = this.interactionSource;
        int defaultBits = this.defaultBits;
        ButtonsKt.ButtonContainer(onClick, background, contentColor, borderColor, borderWidth,
                shape, modifier, enabled, selected, textColor, interactionSource, it, changed,
                defaultBits);
        return lb.B_2.a;
    }
}
