/*
 * Re-invokes the VerticalDateHeader composable with the date, title, actions and config it
 * captured, acting as a Function2 over a Composer and an int. The incoming int is read but not
 * used; the changed flags passed on come from the stored flags with bit 0 set, run through
 * ComposeUtils.updateChangedFlags.
 */
package app.feed;

import app.cydato.MeasureConstraints;
import app.home.ui.DorveRenSize;
import app.support.ComposeUtils;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DateScreenContent implements Function2 {
    public final LocalDate date;
    public final String title;
    public final DorveRenSize actions;
    public final MeasureConstraints config;
    public final int flags;

    public DateScreenContent(LocalDate date, String title, DorveRenSize actions, MeasureConstraints config, int flags) {
        this.date = date;
        this.title = title;
        this.actions = actions;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets bit 0 before updating the flags; for example, stored flags 6 become 7.
        int i = ComposeUtils.updateChangedFlags(this.flags | 1);
        CalendarDayContentKt.VerticalDateHeader(this.date, this.title, this.actions, this.config, composer, i);
        return Unit.INSTANCE;
    }
}
