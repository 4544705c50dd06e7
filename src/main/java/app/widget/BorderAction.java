/*
 * Stores the arguments of an ErrorScreensKt.ErrorCard call so the call can be replayed through the
 * two-argument Ab.p_2 interface. invoke casts its first argument to d0.j_2 and passes the stored
 * long, two floats, slot, lambda and $default mask. The flags come from A6.g_2.K applied to
 * $changed with bit 0 set.
 */
package app.widget;

public final class BorderAction implements Ab.p_2 {
    public final long $elevationPx;
    public final float $elevationPx$1;
    public final Z1.a_2 $enabled;
    public final l0.b_2 $error;
    public final float $modifier;
    public final int $changed;
    public final int $default;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(this.$changed | 1);
        Z1.a_2 contentSlot = this.$enabled;
        l0.b_2 composableLambda = this.$error;
        float f = this.$modifier;
        ErrorScreensKt.ErrorCard(this.$elevationPx, this.$elevationPx$1, f, contentSlot, composableLambda, p0, iChangedFlags, this.$default);
        return lb.B_2.a;
    }

    public BorderAction(long j, float f, float f2, Z1.a_2 contentSlot, l0.b_2 composableLambda, int i, int i2) {
        this.$elevationPx = j;
        this.$elevationPx$1 = f;
        this.$modifier = f2;
        this.$enabled = contentSlot;
        this.$error = composableLambda;
        this.$changed = i;
        this.$default = i2;
    }
}
