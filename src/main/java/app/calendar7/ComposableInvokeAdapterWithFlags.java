/*
 * Holds every argument of one EventListKt.ScheduleCalendar call except the d0.j_2 value and
 * replays the call on invoke. The three trailing ints are stored as given and only adjusted at
 * call time. Each invoke repeats the call with the same captured objects, so whatever the
 * callbacks and state objects hold when invoke runs is what the call sees.
 */
package app.calendar7;

import app.calendar.navigation.CalendarState;
import app.calendar8.CalendarScheduleUiData;
import app.ui.components.SwitchActionFunction;

public final class ComposableInvokeAdapterWithFlags implements Ab.p_2 {
    public final int $$changed$1;
    public final int $$changed1;
    public final int $$default;
    public final CalendarState $calendarState;
    public final CalendarScheduleUiData $scheduleUiData;
    public final boolean $showBanner;
    public final boolean $showFooter;
    public final boolean $showHeader;
    public final Ab.a_2 $onAddClick;
    public final Ab.l_2 $onDateSelected;
    public final Ab.l_2 $onMonthChanged;
    public final Ab.a_2 $onRetry;
    public final Ab.a_2 $onSettingsClick;
    public final SwitchActionFunction $switchAction;
    public final androidx.compose.ui.d_2 $modifier;

    /**
     * Parameters come in the same order as the ScheduleCalendar arguments they feed, from the
     * schedule data through the month callback, followed by the three ints. Only the field
     * declarations are listed in a different order.
     */
    public ComposableInvokeAdapterWithFlags(CalendarScheduleUiData calendarScheduleUiData, boolean z, boolean z2, boolean z3, androidx.compose.ui.d_2 modifier, Ab.a_2 function0, Ab.a_2 function02, SwitchActionFunction switchActionFunction, Ab.l_2 function1, CalendarState calendarState, Ab.a_2 function03, Ab.l_2 function12, int i, int i2, int i3) {
        this.$scheduleUiData = calendarScheduleUiData;
        this.$showHeader = z;
        this.$showBanner = z2;
        this.$showFooter = z3;
        this.$modifier = modifier;
        this.$onAddClick = function0;
        this.$onSettingsClick = function02;
        this.$switchAction = switchActionFunction;
        this.$onDateSelected = function1;
        this.$calendarState = calendarState;
        this.$onRetry = function03;
        this.$onMonthChanged = function12;
        this.$$changed$1 = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Invoke's first argument is cast to d0.j_2 and placed after the month-change callback.
        // The three ints are treated differently: the first is OR'd with 1 before A6.g_2.K, the
        // second goes through A6.g_2.K unchanged, and the third is passed raw. For example, stored
        // values 0, 2 and 7 reach A6.g_2.K as 1 and 2, and the last one arrives as plain 7.
        EventListKt.ScheduleCalendar(this.$scheduleUiData, this.$showHeader, this.$showBanner, this.$showFooter, this.$modifier, this.$onAddClick, this.$onSettingsClick, this.$switchAction, this.$onDateSelected, this.$calendarState, this.$onRetry, this.$onMonthChanged, (d0.j_2) p1, A6.g_2.K(this.$$changed$1 | 1), A6.g_2.K(this.$$changed1), this.$$default);
        return lb.B_2.a;
    }
}
