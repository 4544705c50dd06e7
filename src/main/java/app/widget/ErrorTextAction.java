/*
 * Stores the arguments of an ErrorScreensKt.ErrorSection call and replays them when invoked as an
 * Ab.p_2 with a d0.j_2 first argument. The call receives $style (the long), both slots, the error
 * state in $value and the Throwable. It then receives A6.g_2.K of $elevation with bit 0 set, and
 * $modifier last.
 */
package app.widget;

public final class ErrorTextAction implements Ab.p_2 {
    public final int $elevation;
    public final int $modifier;
    public final Throwable $state;
    public final long $style;
    public final Y1.r_2.a_2 $value;
    public final Z1.a_2 $value$1;
    public final Z1.a_2 $value$2;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(this.$elevation | 1);
        Z1.a_2 contentSlot = this.$value$1;
        Z1.a_2 contentSlot2 = this.$value$2;
        Throwable th = this.$state;
        int i = this.$modifier;
        ErrorScreensKt.ErrorSection(this.$style, contentSlot, contentSlot2, this.$value, th, p0, iChangedFlags, i);
        return lb.B_2.a;
    }

    /**
     * The sixth argument lands in $elevation and becomes the flags input, while the seventh lands
     * in $modifier.
     */
    public ErrorTextAction(long j, Z1.a_2 contentSlot, Z1.a_2 contentSlot2, Y1.r_2.a_2 errorState, Throwable th, int i2, int i3) {
        this.$style = j;
        this.$value$1 = contentSlot;
        this.$value$2 = contentSlot2;
        this.$value = errorState;
        this.$state = th;
        this.$elevation = i2;
        this.$modifier = i3;
    }
}
