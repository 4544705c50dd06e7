/*
 * Captures a context, Schedule, date, instant, enabled flag, label and time zone, and when invoked
 * passes all seven with the composer taken from the first argument to
 * CalendarComposables.CalendarDetailItem, returning lb.B_2.a.
 */
package app.calendar11;

import android.content.Context;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import schedule.Schedule;

// Compose lambda implementation
public final class ZoneEventLambda implements Ab.p_2 {
    public final Context context;
    public final Schedule session;
    public final LocalDate date;
    public final Instant instant;
    public final boolean enabled;
    public final String label;
    public final ZoneId zone;

    public ZoneEventLambda(Context context, Schedule session, LocalDate date, Instant instant, boolean enabled, String label, ZoneId zone, int flags) {
        this.context = context;
        this.session = session;
        this.date = date;
        this.instant = instant;
        this.enabled = enabled;
        this.label = label;
        this.zone = zone;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // The changed value comes from the constant 1, so it does not vary between calls.
        int changed = A6.g_2.K(1);
        String label = this.label;
        ZoneId zone = this.zone;
        CalendarComposables.CalendarDetailItem(context, session, date, instant, enabled, label, zone, composer, changed);
        return lb.B_2.a;
    }
}
