package app.calendar4;

/**
 * kind 0 passes the fixed key "calendar_hidden_event" with the calendar to L3.u_2.b; kinds 1, 2
 * and every other value call c() on the same calendar.
 */
public final class CalendarAction implements Ab.a_2 {
    public final int kind;
    public final L3.u_2 calendar;


    public CalendarAction(L3.u_2 calendar, int kind) {
        this.kind = kind;
        this.calendar = calendar;

    }

    @Override
    public final Object a() {
        int kind = this.kind;
        L3.u_2 aspectCalendarJob;
        switch (kind) {
            case 0:
                aspectCalendarJob = this.calendar;
                L3.u_2.b(aspectCalendarJob, "calendar_hidden_event");
                return lb.B_2.a;
            case 1:
                aspectCalendarJob = this.calendar;
                aspectCalendarJob.c();
                return lb.B_2.a;
            case 2:
                aspectCalendarJob = this.calendar;
                aspectCalendarJob.c();
                return lb.B_2.a;
            default:
                aspectCalendarJob = this.calendar;
                aspectCalendarJob.c();
                return lb.B_2.a;
        }
    }
}
