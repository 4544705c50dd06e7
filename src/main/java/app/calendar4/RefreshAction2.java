package app.calendar4;

/**
 * Every kind makes the same call on calendar, so kind picks a branch but never changes the effect.
 */
public final class RefreshAction2 implements Ab.a_2 {
    public final int kind;
    public final L3.u_2 calendar;


    public RefreshAction2(L3.u_2 calendar, int kind) {
        this.kind = kind;
        this.calendar = calendar;

    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.calendar.c();
                return lb.B_2.a;
            case 1:
                this.calendar.c();
                return lb.B_2.a;
            default:
                this.calendar.c();
                return lb.B_2.a;
        }
    }
}
