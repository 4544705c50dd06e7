/*
 * Stores a label, a click callback and a modifier, and calls NextContentButtonKt.NextContentButton
 * with them on invoke.
 */
package app.content.playback;

import androidx.compose.ui.Modifier;

public final class LabelButtonContent implements Ab.p_2 {
    public final String label;
    public final Ab.a_2 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public LabelButtonContent(int changedFlags, Ab.a_2 onClick, Modifier modifier, String label) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        // NextContentButton takes the flags first and the label last, unlike the constructor's
        // order; changedFlags has its lowest bit set, so 0 becomes 1.
        NextContentButtonKt.NextContentButton(A6.g_2.K(changedFlags | 1), onClick, modifier, composer, label);
        return lb.B_2.a;
    }
}
