/*
 * Navigation callback bound to a NavController, with an int kind fixed at construction. Invoking
 * it either opens the hidden-event route or pops the back stack, then returns Unit.INSTANCE. It
 * keeps no other state, so one instance can be invoked any number of times.
 */
package app.calendar4;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 passes the fixed key "calendar_hidden_event" with the calendar to NavController.b; kinds 1, 2
 * and every other value call c() on the same calendar.
 */
public final class CalendarAction implements Function0 {
    public final int kind;
    public final NavController calendar;


    public CalendarAction(NavController calendar, int kind) {
        this.kind = kind;
        this.calendar = calendar;

    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NavController aspectCalendarJob;
        switch (kind) {
            case 0:
                aspectCalendarJob = this.calendar;
                // navigate takes a route string. The navigation library throws
                // IllegalArgumentException when no destination in the graph matches it, so a
                // renamed route must be renamed in the graph too.
                aspectCalendarJob.navigate("calendar_hidden_event");
                return Unit.INSTANCE;
            case 1:
                aspectCalendarJob = this.calendar;
                // Case 1 and case 2 do exactly what default does. Each calls popBackStack and
                // drops its boolean result.
                aspectCalendarJob.popBackStack();
                return Unit.INSTANCE;
            case 2:
                aspectCalendarJob = this.calendar;
                aspectCalendarJob.popBackStack();
                return Unit.INSTANCE;
            default:
                aspectCalendarJob = this.calendar;
                aspectCalendarJob.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
