/*
 * Calls CalendarGrid.WeekdayHeader with its stored timestamp and CalendarConfig plus the composer
 * from the first argument, returning lb.B_2.a.
 */
package app.calendar11;

import app.nintendo.model.CalendarConfig;

// Compose lambda implementation
public final class TimestampLambda implements Ab.p_2 {
    public final long timestamp;
    public final CalendarConfig client;

    public TimestampLambda(long timestamp, CalendarConfig client, int flags) {
        this.timestamp = timestamp;
        this.client = client;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Built from the constant 1 only, independent of any flags.
        int changed = A6.g_2.K(1);
        CalendarGrid.WeekdayHeader(this.timestamp, client, composer, changed);
        return lb.B_2.a;
    }
}
