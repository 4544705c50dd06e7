/*
 * Composable content that passes its captured month and theme, with a Composer, to
 * CalendarMonthContent.renderYearMonthCard.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function2;
import app.calendar.navigation.CalendarState;
import androidx.compose.runtime.Composer;
import java.time.YearMonth;
import kotlin.Unit;

public final class MonthLabelContent implements Function2 {
    public final YearMonth month;
    public final CalendarState theme;
    public final int changedFlags;

    public MonthLabelContent(YearMonth yearMonth, CalendarState calendarState, int i) {
        this.month = yearMonth;
        this.theme = calendarState;
        this.changedFlags = i;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 of changedFlags is forced on before g_2.K, so for example 4 becomes 5.
        CalendarMonthContent.renderYearMonthCard(this.month, this.theme, (Composer) obj, g_2.K(this.changedFlags | 1));
        return Unit.a;
    }
}
