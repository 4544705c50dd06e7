/*
 * Holds the seven arguments of PageIndicatorKt.PageIndicator and passes them back in the same
 * order when invoke runs. The d0.j_2 argument and changed | 1, sent through A6.g_2.K, are added at
 * the end.
 */
package app.ui.components;

public final class BoxContent implements Ab.p_2 {
    public final int alignment;
    public final int flags;
    public final androidx.compose.ui.d_2 modifier;
    public final long first;
    public final long second;
    public final long third;
    public final int changed;

    public BoxContent(int alignment, int flags, androidx.compose.ui.d_2 modifier, long first, long second, long third, int changed) {
        this.alignment = alignment;
        this.flags = flags;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        // obj2 is only checked to be a non-null Integer; its value is not used.
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        changedFlags = A6.g_2.K(changed | 1);
        PageIndicatorKt.PageIndicator(this.alignment, this.flags, this.modifier, this.first, this.second, this.third, composer, changedFlags);
        return lb.B_2.a;
    }
}
