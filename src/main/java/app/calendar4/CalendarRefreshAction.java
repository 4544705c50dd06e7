package app.calendar4;

/**
 * All three branches call c() on calendar, so the result is the same for any kind.
 */
public final class CalendarRefreshAction implements Ab.a_2 {
    public final int kind;
    public final L3.u_2 calendar;


    public CalendarRefreshAction(L3.u_2 calendar, int kind) {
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
