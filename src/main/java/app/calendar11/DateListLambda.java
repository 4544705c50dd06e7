/*
 * When invoked, forwards its list, date and epoch-millisecond value with the composer from the
 * first argument to CalendarGrid.WeekRow and returns lb.B_2.a.
 */
package app.calendar11;

import java.time.LocalDate;
import java.util.List;

// Compose lambda implementation
public final class DateListLambda implements Ab.p_2 {
    public final List items;
    public final LocalDate date;
    public final long epochMillis;

    public DateListLambda(List items, LocalDate date, long epochMillis, int flags) {
        this.items = items;
        this.date = date;
        this.epochMillis = epochMillis;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Computed from the constant 1, so the changed value is identical on every invocation.
        int changed = A6.g_2.K(1);
        CalendarGrid.WeekRow(items, date, this.epochMillis, composer, changed);
        return lb.B_2.a;
    }
}
