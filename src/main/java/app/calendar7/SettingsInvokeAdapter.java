/*
 * Stores every argument of one CalendarScreenKt.CalendarScreen call except the d0.j_2 value,
 * including a float scroll fraction, a nested Ab.p_2 content function and two ints. On invoke it
 * forwards all of them in constructor order. The first int is OR'd with 1 before A6.g_2.K and the
 * second goes through A6.g_2.K as is.
 */
package app.calendar7;

import app.calendar.navigation.CalendarState;
import app.calendar8.CalendarUiState;
import app.calendar9.CalendarPageState;
import app.feed.StateActionFunction;
import app.feed.SwitchLambda;
import app.ui.components.CacheStore;
import app.ui.components.SwitchActionFunction;

public final class SettingsInvokeAdapter implements Ab.p_2 {
    public final CacheStore $cacheStore;
    /**
     * A separate two-argument function forwarded to CalendarScreen; this adapter does not invoke
     * it itself.
     */
    public final Ab.p_2 $content;
    public final CalendarState $calendarState;
    public final int $$changed$1;
    public final int $$changed1;
    public final CalendarUiState $uiState;
    public final float $scrollFraction;
    public final Ab.a_2 $onAddClick;
    public final Ab.a_2 $onBack;
    public final Ab.l_2 $onDateClick;
    public final Ab.a_2 $onRetry;
    public final Ab.l_2 $onEventClick;
    public final Ab.l_2 $onMonthSwipe;
    public final Ab.a_2 $onSettingsClick;
    public final CalendarPageState $pageState;
    public final StateActionFunction $stateAction;
    public final SwitchActionFunction $switchAction;
    public final SwitchLambda $switchLambda;

    /**
     * The parameter order is the CalendarScreen argument order. The Ab.l_2, Ab.a_2 and Ab.p_2
     * parameters share types, so their position alone decides which field each one fills. For
     * example, the first Ab.a_2 becomes $onAddClick and the third becomes $onRetry.
     */
    public SettingsInvokeAdapter(CalendarUiState calendarUiState, CacheStore cacheStore, float f, SwitchActionFunction switchActionFunction, CalendarState calendarState, CalendarPageState calendarPageState, StateActionFunction stateActionFunction, Ab.l_2 function1, Ab.l_2 function12, Ab.a_2 function0, Ab.a_2 function02, SwitchLambda switchLambda, Ab.p_2 function2, Ab.a_2 function03, Ab.a_2 function04, Ab.l_2 function13, int i, int i2) {
        this.$uiState = calendarUiState;
        this.$cacheStore = cacheStore;
        this.$scrollFraction = f;
        this.$switchAction = switchActionFunction;
        this.$calendarState = calendarState;
        this.$pageState = calendarPageState;
        this.$stateAction = stateActionFunction;
        this.$onDateClick = function1;
        this.$onMonthSwipe = function12;
        this.$onAddClick = function0;
        this.$onSettingsClick = function02;
        this.$switchLambda = switchLambda;
        this.$content = function2;
        this.$onRetry = function03;
        this.$onBack = function04;
        this.$onEventClick = function13;
        this.$$changed$1 = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The call sends the sixteen stored objects and the float, then the d0.j_2 value, then the
        // two ints. Stored ints 8 and 3 reach A6.g_2.K as 9 and 3.
        CalendarScreenKt.CalendarScreen(this.$uiState, this.$cacheStore, this.$scrollFraction, this.$switchAction, this.$calendarState, this.$pageState, this.$stateAction, this.$onDateClick, this.$onMonthSwipe, this.$onAddClick, this.$onSettingsClick, this.$switchLambda, this.$content, this.$onRetry, this.$onBack, this.$onEventClick, (d0.j_2) p1, A6.g_2.K(this.$$changed$1 | 1), A6.g_2.K(this.$$changed1));
        return lb.B_2.a;
    }
}
