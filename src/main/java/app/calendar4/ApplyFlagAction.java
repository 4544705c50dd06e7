/*
 * Function0 that holds a CalendarSettingViewModel and a flag. Each invoke calls setEventsOnTop
 * with the flag captured at construction and returns Unit.INSTANCE.
 */
package app.calendar4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyFlagAction implements Function0 {
    public final CalendarSettingViewModel target;
    public final boolean value;


    public ApplyFlagAction(CalendarSettingViewModel calendarSettingViewModel, boolean value) {
        this.target = calendarSettingViewModel;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.target.setEventsOnTop(this.value);
        return Unit.INSTANCE;
    }
}
