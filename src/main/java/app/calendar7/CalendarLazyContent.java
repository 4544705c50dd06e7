package app.calendar7;

import Ab.a_2;
import Ab.l_2;
import Bb.n_2;
import E.O_2;
import G.I_2;
import app.calendar.navigation.CalendarState;
import app.calendar8.CalendarUiState;
import app.progress.ProgressState;
import app.ui.components.SwitchActionFunction;
import d0.h0_2;
import l0.b_2;
import lb.B_2;

/**
 * Builds the calendar list's items each time it is invoked. All callbacks and state are captured
 * at construction, so a changed value needs a new instance.
 */
public final class CalendarLazyContent implements l_2 {
    public final CalendarUiState state;
    public final ProgressState loadState;
    public final O_2 colors;
    public final CalendarState theme;
    public final l_2 onDayClick;
    public final l_2 onMonthChange;
    public final SwitchActionFunction pagerState;
    public final a_2 onTodayClick;
    public final l_2 onDateSelected;
    public final h0_2 textStyles;
    public final a_2 onDismiss;
    public final float padding;

    public CalendarLazyContent(CalendarUiState calendarUiState, ProgressState progressState, O_2 boxScope, CalendarState calendarState, l_2 function1, l_2 function12, SwitchActionFunction switchActionFunction, a_2 function0, l_2 function13, h0_2 mutableState, a_2 function02, float f) {
        this.state = calendarUiState;
        this.loadState = progressState;
        this.colors = boxScope;
        this.theme = calendarState;
        this.onDayClick = function1;
        this.onMonthChange = function12;
        this.pagerState = switchActionFunction;
        this.onTodayClick = function0;
        this.onDateSelected = function13;
        this.textStyles = mutableState;
        this.onDismiss = function02;
        this.padding = f;
    }

    @Override // Ab.l_2
    public final Object invoke(Object obj) {
        I_2 lazyListScope = (I_2) obj;
        n_2.e(lazyListScope, "$this$LazyColumn");
        // Items are added in a fixed order: body, months, an optional selection item, then the
        // divider. Reordering these calls reorders the list.
        I_2.c(lazyListScope, null, new b_2(499124052, new CalendarBodyLambda(this.colors, this.state, this.theme, this.onDayClick, this.onMonthChange), true), 3);
        I_2.c(lazyListScope, null, new b_2(1962091979, new MonthsLambda(this.state, this.onDayClick, this.pagerState, this.theme, this.onTodayClick, this.onDateSelected, this.textStyles), true), 3);
        // The selection item appears only when the state asks for the calendar link and loading
        // has finished. While loading, the list is one item shorter.
        if (this.state.shouldShowCalendarLink && !this.loadState.isLoading()) {
            I_2.c(lazyListScope, null, new b_2(2028831471, new SelectionLambda(this.onDismiss, this.theme), true), 3);
        }
        // The divider is added last and unconditionally, so the list always ends with it.
        I_2.c(lazyListScope, null, new b_2(869719180, new DividerLambda(this.padding, this.loadState), true), 3);
        return B_2.a;
    }
}
