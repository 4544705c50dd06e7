/*
 * Composable content that passes its captured schedule, zone, date, server time, modifier element
 * and change handler to EventListKt.EventItem together with the Composer it is called with.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.d_2;
import app.nintendo.model.ServerTime;
import androidx.compose.runtime.Composer;
import java.time.LocalDate;
import java.time.ZoneId;
import kotlin.Unit;
import schedule.Schedule;

public final class DatePickerContent implements Function2 {
    public final Schedule dayState;
    public final ZoneId zone;
    public final LocalDate date;
    public final ServerTime model;
    public final d_2.a_2 modifier;
    public final Function1 onChange;
    /**
     * Bit 0 is set with OR 1 before going through g_2.K on each call. For example, 2 becomes 3.
     */
    public final int changedFlags;

    public DatePickerContent(Schedule schedule, ZoneId zoneId, LocalDate localDate, ServerTime serverTime, d_2.a_2 element, Function1 function1, int i) {
        this.dayState = schedule;
        this.zone = zoneId;
        this.date = localDate;
        this.model = serverTime;
        this.modifier = element;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int updateChangedFlags = g_2.K(this.changedFlags | 1);
        d_2.a_2 element = this.modifier;
        Function1 function1 = this.onChange;
        EventListKt.EventItem(this.dayState, this.zone, this.date, this.model, element, function1, (Composer) obj, updateChangedFlags);
        return Unit.a;
    }
}
