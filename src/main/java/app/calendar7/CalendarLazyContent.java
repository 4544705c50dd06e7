/*
 * Fills a LazyColumn with calendar sections in a fixed top-to-bottom order. Each section is a
 * single item whose content is a ComposableLambdaImpl wrapping a lambda object built from the
 * captured UI state, theme and callbacks. The month body comes first and the month list second. A
 * selection section follows only when the state asks for a calendar link and loading has finished.
 * The divider section is always last, so the list holds three or four items.
 */
package app.calendar7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import E.O_2;
import androidx.compose.foundation.lazy.LazyListScope;
import app.calendar.navigation.CalendarState;
import app.calendar8.CalendarUiState;
import app.progress.ProgressState;
import app.ui.components.SwitchActionFunction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class CalendarLazyContent implements Function1 {
    public final CalendarUiState state;
    public final ProgressState loadState;
    public final O_2 colors;
    public final CalendarState theme;
    public final Function1 onDayClick;
    public final Function1 onMonthChange;
    public final SwitchActionFunction pagerState;
    public final Function0 onTodayClick;
    public final Function1 onDateSelected;
    public final MutableState textStyles;
    public final Function0 onDismiss;
    public final float padding;

    public CalendarLazyContent(CalendarUiState calendarUiState, ProgressState progressState, O_2 boxScope, CalendarState calendarState, Function1 function1, Function1 function12, SwitchActionFunction switchActionFunction, Function0 function0, Function1 function13, MutableState mutableState, Function0 function02, float f) {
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
        LazyListScope lazyListScope = (LazyListScope) obj;
        // The receiver must be a non-null LazyListScope, which is checked before any item is
        // added.
        Intrinsics.e(lazyListScope, "$this$LazyColumn");
        // The body section gets colors, state, theme and the day and month-change handlers.
        LazyListScope.c(lazyListScope, null, new ComposableLambdaImpl(499124052, new CalendarBodyLambda(this.colors, this.state, this.theme, this.onDayClick, this.onMonthChange), true), 3);
        // The months section shares onDayClick and theme with the body section and adds the pager,
        // today, date-selection and text-style values.
        LazyListScope.c(lazyListScope, null, new ComposableLambdaImpl(1962091979, new MonthsLambda(this.state, this.onDayClick, this.pagerState, this.theme, this.onTodayClick, this.onDateSelected, this.textStyles), true), 3);
        // Both conditions must hold. If shouldShowCalendarLink is true but loadState still reports
        // loading, the selection section is left out until a later invocation.
        if (this.state.shouldShowCalendarLink && !this.loadState.isLoading()) {
            LazyListScope.c(lazyListScope, null, new ComposableLambdaImpl(2028831471, new SelectionLambda(this.onDismiss, this.theme), true), 3);
        }
        // Added unconditionally, so padding and loadState always reach the list's final item.
        LazyListScope.c(lazyListScope, null, new ComposableLambdaImpl(869719180, new DividerLambda(this.padding, this.loadState), true), 3);
        return Unit.a;
    }
}
