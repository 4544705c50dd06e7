package app.calendar7;

import A6.g_2;
import Ab.p_2;
import app.calendar.navigation.CalendarState;
import d0.j_2;
import java.time.YearMonth;
import lb.B_2;

/**
 * Captures a month and theme for one summary render.
 */
public final class MonthContent implements p_2 {
    public final YearMonth month;
    public final CalendarState theme;
    public final int changedFlags;

    public MonthContent(YearMonth yearMonth, CalendarState calendarState, int i) {
        this.month = yearMonth;
        this.theme = calendarState;
        this.changedFlags = i;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer. The stored flags get bit 0 set before
        // the call.
        CalendarMonthContent.renderMonthSummary(this.month, this.theme, (j_2) obj, g_2.K(this.changedFlags | 1));
        return B_2.a;
    }
}
