/*
 * Stores the arguments of an ErrorScreensKt.ErrorDetails call and replays them when invoked as an
 * Ab.p_2 whose first argument is a d0.j_2. The call receives the long, the float, two slots, the
 * boolean and the Throwable in constructor order. The last argument is A6.g_2.K of $changed with
 * bit 0 set.
 */
package app.widget;

public final class ShadowAction implements Ab.p_2 {
    public final Z1.a_2 $borderWidthPx;
    public final Throwable $cornerSizePx;
    public final Z1.a_2 $enabled;
    public final boolean $error;
    public final float $id;
    public final long $modifier;
    public final int $changed;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(this.$changed | 1);
        Z1.a_2 contentSlot = this.$enabled;
        Z1.a_2 contentSlot2 = this.$borderWidthPx;
        boolean z = this.$error;
        Throwable th = this.$cornerSizePx;
        ErrorScreensKt.ErrorDetails(this.$modifier, this.$id, contentSlot, contentSlot2, z, th, p0, iChangedFlags);
        return lb.B_2.a;
    }

    /**
     * Field names do not follow the arguments: the long goes to $modifier, the float to $id, the
     * second slot to $borderWidthPx and the Throwable to $cornerSizePx.
     */
    public ShadowAction(long j, float f, Z1.a_2 contentSlot, Z1.a_2 contentSlot2, boolean z, Throwable th, int i) {
        this.$modifier = j;
        this.$id = f;
        this.$enabled = contentSlot;
        this.$borderWidthPx = contentSlot2;
        this.$error = z;
        this.$cornerSizePx = th;
        this.$changed = i;
    }
}
