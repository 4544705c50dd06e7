/*
 * Holds a color, a modifier and two flag values, and calls DividerKt.ThinDivider with them when
 * invoke runs.
 */
package app.ui.components;

public final class ImageContent implements Ab.p_2 {
    public final long color;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;
    public final int changedSecond;

    public ImageContent(long color, androidx.compose.ui.d_2 modifier, int changed, int i) {
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.changedSecond = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set and goes through A6.g_2.K; changedSecond is passed
        // unchanged.
        flags = A6.g_2.K(changed | 1);
        DividerKt.ThinDivider(color, modifier, composer, flags, changedSecond);
        return lb.B_2.a;
    }

}
