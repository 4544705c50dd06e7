/*
 * Composable content that rebuilds a CalendarComposablesKt.CalendarGrid call from fourteen
 * captured values once it is given a Composer. The dates, month bounds, mode flags, config,
 * modifier, date lists and both click handlers go through unchanged and in the order they were
 * captured. Only the first flag word is altered before the call.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.d_2;
import app.nintendo.model.CalendarConfig;
import androidx.compose.runtime.Composer;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import kotlin.Unit;

public final class CalendarDialogContent implements Function2 {
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final YearMonth minMonth;
    public final YearMonth maxMonth;
    public final boolean singleMode;
    public final boolean enabled;
    public final CalendarConfig config;
    public final d_2 modifier;
    public final List selectedDates;
    public final List highlightedDates;
    public final Function1 onDateClick;
    public final Function1 onMonthClick;
    /**
     * This word is changed before use, while changedFlags2 goes to CalendarGrid exactly as
     * captured.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public CalendarDialogContent(LocalDate localDate, LocalDate localDate2, YearMonth yearMonth, YearMonth yearMonth2, boolean z, boolean z2, CalendarConfig calendarConfig, d_2 modifier, List list, List list2, Function1 function1, Function1 function12, int i, int i2) {
        this.startDate = localDate;
        this.endDate = localDate2;
        this.minMonth = yearMonth;
        this.maxMonth = yearMonth2;
        this.singleMode = z;
        this.enabled = z2;
        this.config = calendarConfig;
        this.modifier = modifier;
        this.selectedDates = list;
        this.highlightedDates = list2;
        // Passed in the same position as the grid's first Function1 parameter, so swapping
        // onDateClick and onMonthClick at construction would silently swap the handlers.
        this.onDateClick = function1;
        this.onMonthClick = function12;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before g_2.K. For example, 6 becomes 7 and 7 stays 7.
        int changedFlags = g_2.K(this.changedFlags | 1);
        CalendarComposablesKt.CalendarGrid(this.startDate, this.endDate, this.minMonth, this.maxMonth, this.singleMode, this.enabled, this.config, this.modifier, this.selectedDates, this.highlightedDates, this.onDateClick, this.onMonthClick, (Composer) obj, changedFlags, this.changedFlags2);
        return Unit.a;
    }
}
