package app.calendar7;

import A6.g_2;
import Ab.l_2;
import Ab.p_2;
import app.dates.DateRange;
import d0.j_2;
import java.time.LocalDate;
import java.util.List;
import lb.B_2;

/**
 * Captures one day cell's inputs so the cell can be rendered again with identical arguments.
 */
public final class DateRangeContent implements p_2 {
    public final DateRange range;
    public final LocalDate start;
    public final List dates;
    public final LocalDate end;
    public final boolean selected;
    public final l_2 onSelect;
    public final int changedFlags;

    public DateRangeContent(DateRange dateRange, LocalDate localDate, List list, LocalDate localDate2, boolean z, l_2 function1, int i) {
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
        // The lowest bit is set on the stored flags, for example 4 | 1 gives 5.
        CalendarComposablesKt.DayCell(this.range, this.start, this.dates, this.end, this.selected, this.onSelect, (j_2) obj, g_2.K(this.changedFlags | 1));
        return B_2.a;
    }
}
