/*
 * Stores the arguments of an ErrorScreensKt.ErrorPanel call and replays them when invoked as an
 * Ab.p_2 whose first argument is a d0.j_2. The long, both slots, the error state and the Throwable
 * are passed in order. They are followed by A6.g_2.K of $value with bit 0 set, and finally
 * $modifier.
 */
package app.widget;

public final class ErrorLayoutAction implements Ab.p_2 {
    public final long $borderWidth;
    public final int $modifier;
    public final Y1.r_2.a_2 $side;
    public final Throwable $state;
    public final int $value;
    public final Z1.a_2 $value$1;
    public final Z1.a_2 $value$2;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(this.$value | 1);
        Z1.a_2 contentSlot = this.$value$1;
        Z1.a_2 contentSlot2 = this.$value$2;
        Throwable th = this.$state;
        int i = this.$modifier;
        ErrorScreensKt.ErrorPanel(this.$borderWidth, contentSlot, contentSlot2, this.$side, th, p0, iChangedFlags, i);
        return lb.B_2.a;
    }

    /**
     * The sixth argument is stored in $value and feeds the flags. The seventh is stored in
     * $modifier and is passed through unchanged.
     */
    public ErrorLayoutAction(long j, Z1.a_2 contentSlot, Z1.a_2 contentSlot2, Y1.r_2.a_2 errorState, Throwable th, int i2, int i3) {
        this.$borderWidth = j;
        this.$value$1 = contentSlot;
        this.$value$2 = contentSlot2;
        this.$side = errorState;
        this.$state = th;
        this.$value = i2;
        this.$modifier = i3;
    }
}
