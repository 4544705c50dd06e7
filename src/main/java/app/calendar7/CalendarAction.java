package app.calendar7;

import Ab.a_2;
import Ab.l_2;
import Ab.p_2;
import lb.B_2;
import schedule.ScheduleNotificationSetting;

/**
 * A single action class that serves two behaviours chosen by kind. The meaning of target, argument
 * and callback depends on kind.
 */
public final class CalendarAction implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object callback;

    public CalendarAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.callback = obj3;
    }

    @Override // Ab.a_2
    public final Object a() {
        // A wrong object type for the given kind fails with ClassCastException.
        switch (kind) {
            case 0:
                ((CalendarViewModel) this.target).updateNotificationSetting((String) this.argument, (ScheduleNotificationSetting) this.callback);
                return B_2.a;
            // Any kind other than 0 lands here. The three calls always run in this order, and
            // target runs last.
            default:
                ((p_2) this.argument).invoke(1, Boolean.FALSE);
                ((l_2) this.callback).invoke(Boolean.TRUE);
                ((a_2) this.target).a();
                return B_2.a;
        }
    }
}
