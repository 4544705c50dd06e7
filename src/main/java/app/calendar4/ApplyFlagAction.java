package app.calendar4;

/**
 * Writes value as the events-on-top setting each time it runs.
 */
public final class ApplyFlagAction implements Ab.a_2 {
    public final CalendarSettingViewModel target;
    public final boolean value;


    public ApplyFlagAction(CalendarSettingViewModel calendarSettingViewModel, boolean value) {
        this.target = calendarSettingViewModel;
        this.value = value;
    }

    @Override
    public final Object a() {
        this.target.setEventsOnTop(this.value);
        return lb.B_2.a;
    }
}
