/*
 * Composable content that calls CalendarComposablesKt.DayCell with its captured range, start and
 * end dates, date list, selection flag and select handler, plus the Composer it is given.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dates.DateRange;
import androidx.compose.runtime.Composer;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

public final class DateRangeContent implements Function2 {
    public final DateRange range;
    public final LocalDate start;
    public final List dates;
    public final LocalDate end;
    public final boolean selected;
    public final Function1 onSelect;
    public final int changedFlags;

    public DateRangeContent(DateRange dateRange, LocalDate localDate, List list, LocalDate localDate2, boolean z, Function1 function1, int i) {
        this.range = dateRange;
        this.start = localDate;
        this.dates = list;
        this.end = localDate2;
        this.selected = z;
        this.onSelect = function1;
        this.changedFlags = i;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changedFlags with bit 0 set goes through g_2.K, so for example 0 becomes 1.
        CalendarComposablesKt.DayCell(this.range, this.start, this.dates, this.end, this.selected, this.onSelect, (Composer) obj, g_2.K(this.changedFlags | 1));
        return Unit.a;
    }
}
