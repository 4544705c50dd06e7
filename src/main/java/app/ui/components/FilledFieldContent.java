/*
 * Holds the arguments of RadioItemsKt.RadioOptionContent and makes that call from invoke.
 */
package app.ui.components;

public final class FilledFieldContent implements Ab.p_2 {
    public final int changedFlags;
    public final l0.b_2 colors;
    public final long color;
    public final int changed;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.a_2 shape;

    /**
     * Fields keep the constructor values; invoke passes enabled, modifier, color, shape and colors
     * in that order.
     */
    public FilledFieldContent(boolean enabled, androidx.compose.ui.d_2 modifier, long color, Ab.a_2 shape, l0.b_2 colors, int changedFlags, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // Whatever the names suggest, changedFlags is the value sent through A6.g_2.K with bit 0
        // set, while changed is passed as is, in last place.
        int flags = A6.g_2.K(changedFlags | 1);
        RadioItemsKt.RadioOptionContent(this.enabled, this.modifier, this.color, this.shape, this.colors, composer, flags, this.changed);
        return lb.B_2.a;
    }

}
