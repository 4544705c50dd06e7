/*
 * Stores a date, timestamp, CalendarConfig, CharacterType, Y1.r_2 settings value, flags and mode,
 * and on invocation draws CalendarGrid.MonthGrid from them using the composer in the first
 * argument.
 */
package app.calendar11;

import app.nintendo.model.CalendarConfig;
import app.nintendo.model.CharacterType;
import java.time.LocalDate;

// Compose lambda implementation
public final class DateRangeLambda implements Ab.p_2 {
    public final LocalDate date;
    public final long timestamp;
    public final CalendarConfig client;
    public final CharacterType store;
    public final Y1.r_2 settings;
    public final int flags;
    public final int mode;

    public DateRangeLambda(LocalDate date, long timestamp, CalendarConfig client, CharacterType store, Y1.r_2 settings, int flags, int mode) {
        this.date = date;
        this.timestamp = timestamp;
        this.client = client;
        this.store = store;
        this.settings = settings;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        d0.j_2 composer = (d0.j_2) composer1;
        // Setting bit 0 before A6.g_2.K means the changed argument is built from flags | 1; flags
        // 0 and 1 give the same input, 1.
        int changed = A6.g_2.K(this.flags | 1);
        Y1.r_2 settings = this.settings;
        int mode = this.mode;
        // mode goes in as the last argument, after changed, exactly as it was given at
        // construction.
        CalendarGrid.MonthGrid(date, timestamp, client, store, settings, composer, changed, mode);
        return lb.B_2.a;
    }
}
