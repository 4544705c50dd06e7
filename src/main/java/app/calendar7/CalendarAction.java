/*
 * A no-argument callback whose work depends on kind. Kind 0 hands argument and callback to the
 * target view model's updateNotificationSetting. Any other kind treats all three stored objects as
 * functions and calls them.
 */
package app.calendar7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import schedule.ScheduleNotificationSetting;

public final class CalendarAction implements Function0 {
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
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((CalendarViewModel) this.target).updateNotificationSetting((String) this.argument, (ScheduleNotificationSetting) this.callback);
                return Unit.INSTANCE;
            // The calls run in a fixed order: argument gets (1, false), then callback gets true,
            // then target runs. Each field must hold the function type it is cast to, or a
            // ClassCastException is thrown partway through.
            default:
                ((Function2) this.argument).invoke(1, Boolean.FALSE);
                ((Function1) this.callback).invoke(Boolean.TRUE);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
