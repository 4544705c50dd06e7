/*
 * Calls ScheduleIcon with the schedule, weight, alignment and action captured at construction
 * whenever it is invoked with a Composer and an int, ignoring the int. The stored flags get their
 * lowest bit set and go through updateChangedFlags. The changed value is passed on unmodified as
 * the last argument.
 */
package app.schedule;

import app.support.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import schedule.Schedule;

public final class WeightedContent implements Function2 {
    public final Schedule model;
    public final float weight;
    public final Alignment alignment;
    public final Function0 action;
    public final int flags;
    public final int changed;

    public WeightedContent(Schedule schedule, float weight, Alignment alignment, Function0 action, int flags, int changed) {
        this.model = schedule;
        this.weight = weight;
        this.alignment = alignment;
        this.action = action;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        
        Schedule schedule = this.model;
        float weight = this.weight;
        Alignment alignment = this.alignment;
        Function0 action = this.action;
        int changed = this.changed;
        // Setting the lowest bit turns flags 4 into 5 and leaves flags 5 as 5 before
        // updateChangedFlags.
        int flags = this.flags | 1;

        ScheduleIconKt.ScheduleIcon(schedule, weight, alignment, action, composer, ComposeUtils.updateChangedFlags(flags), changed);
        return Unit.INSTANCE;
    }
}
