/*
 * Stores the inputs for an EventListKt.EventSection call: the event list, a title flag, zone,
 * date, server time, modifier and two callbacks. Invoke adds the d0.j_2 value and makes the call.
 * The list reference is kept as given, so changes made to that list before invoke are visible to
 * the call.
 */
package app.calendar7;

import app.nintendo.model.ServerTime;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

public final class DatePickerInvokeAdapter implements Ab.p_2 {
    public final int $$changed$1;
    public final List $events;
    public final LocalDate $date;
    public final androidx.compose.ui.d_2.a_2 $modifier;
    public final Ab.l_2 $onDismiss;
    public final Ab.l_2 $onEventClick;
    public final ServerTime $serverTime;
    public final boolean $showTitle;
    public final ZoneId $zone;

    /**
     * Constructor order equals the EventSection argument order. The first callback is stored as
     * $onEventClick and the second as $onDismiss, so swapping them at a call site swaps their
     * roles.
     */
    public DatePickerInvokeAdapter(List list, boolean z, ZoneId zoneId, LocalDate localDate, ServerTime serverTime, androidx.compose.ui.d_2.a_2 modifier, Ab.l_2 function1, Ab.l_2 function12, int i) {
        this.$events = list;
        this.$showTitle = z;
        this.$zone = zoneId;
        this.$date = localDate;
        this.$serverTime = serverTime;
        this.$modifier = modifier;
        this.$onEventClick = function1;
        this.$onDismiss = function12;
        this.$$changed$1 = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The second argument of invoke must be an Integer, or the cast throws ClassCastException.
        // The stored int is OR'd with 1 before A6.g_2.K.
        EventListKt.EventSection(this.$events, this.$showTitle, this.$zone, this.$date, this.$serverTime, this.$modifier, this.$onEventClick, this.$onDismiss, (d0.j_2) p1, A6.g_2.K(this.$$changed$1 | 1));
        return lb.B_2.a;
    }
}
