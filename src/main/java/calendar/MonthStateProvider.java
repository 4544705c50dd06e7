/*
 * A no-argument factory that builds a new MonthState from the captured month range, first day of
 * the week, current month and config each time a() is called. The last constructor argument is
 * always null.
 */
package calendar;

import java.time.DayOfWeek;
import java.time.YearMonth;

import app.config.MonthConfig;

public final class MonthStateProvider implements Ab.a_2 {
    public final YearMonth startMonth;
    public final YearMonth endMonth;
    public final DayOfWeek firstDayOfWeek;
    public final YearMonth currentMonth;
    public final MonthConfig config;

    public MonthStateProvider(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek,
                              YearMonth currentMonth, MonthConfig config) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        this.currentMonth = currentMonth;
        this.config = config;
    }

    @Override
    public final Object a() {
        // A fresh instance is created on every call, so callers must keep the result themselves if
        // they need the same state across calls.
        return new MonthState(this.startMonth, this.endMonth, this.firstDayOfWeek,
                this.currentMonth, this.config, null);
    }
}
