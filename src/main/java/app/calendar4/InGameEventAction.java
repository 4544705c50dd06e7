package app.calendar4;

/**
 * kind 0 passes the fixed key "calendar_in_game_event" with the calendar to L3.u_2.b; every other
 * kind, including negative values, calls c().
 */
public final class InGameEventAction implements Ab.a_2 {
    public final int kind;
    public final L3.u_2 calendar;


    public InGameEventAction(L3.u_2 calendar, int kind) {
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
                L3.u_2.b(aspectCalendarJob, "calendar_in_game_event");
                return lb.B_2.a;
            case 1:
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
