/*
 * Stores the arguments of an ErrorScreensKt.ErrorWithRetry call and replays them when invoked as
 * an Ab.p_2 with a d0.j_2 first argument. The long, the two slots, the error state and the
 * Throwable are passed in that order. They are followed by flags from A6.g_2.K of $elevation with
 * bit 0 set, and by $modifier last.
 */
package app.widget;

public final class ErrorDrawAction implements Ab.p_2 {
    public final long $borderWidth;
    public final int $elevation;
    public final Z1.a_2 $onClick;
    public final Y1.r_2.a_2 $side;
    public final Throwable $state;
    public final Z1.a_2 $topBarState;
    public final int $modifier;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(this.$elevation | 1);
        Z1.a_2 contentSlot = this.$onClick;
        Z1.a_2 contentSlot2 = this.$topBarState;
        Throwable th = this.$state;
        int i = this.$modifier;
        ErrorScreensKt.ErrorWithRetry(this.$borderWidth, contentSlot, contentSlot2, this.$side, th, p0, iChangedFlags, i);
        return lb.B_2.a;
    }

    /**
     * The sixth argument goes to $elevation and becomes the flags input. The seventh goes to
     * $modifier and is passed unchanged as the last argument.
     */
    public ErrorDrawAction(long j, Z1.a_2 contentSlot, Z1.a_2 contentSlot2, Y1.r_2.a_2 errorState, Throwable th, int i2, int i3) {
        this.$borderWidth = j;
        this.$onClick = contentSlot;
        this.$topBarState = contentSlot2;
        this.$side = errorState;
        this.$state = th;
        this.$elevation = i2;
        this.$modifier = i3;
    }
}
