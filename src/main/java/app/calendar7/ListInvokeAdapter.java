/*
 * Stores the inputs for an EventListKt.ScheduleList call: the item list, zone, date, server time,
 * modifier, two item callbacks and an empty-list action. Invoke supplies the d0.j_2 value and
 * performs the call, and it can do so repeatedly with the same captured objects.
 */
package app.calendar7;

import app.nintendo.model.ServerTime;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

public final class ListInvokeAdapter implements Ab.p_2 {
    public final int $$changed$1;
    /**
     * This is a concrete ArrayList, not a List, and it is passed to ScheduleList as that type.
     */
    public final ArrayList $items;
    public final LocalDate $date;
    public final Ab.a_2 $onEmptyAction;
    public final Ab.l_2 $onItemLongClick;
    public final androidx.compose.ui.d_2.a_2 $modifier;
    public final ServerTime $serverTime;
    public final Ab.l_2 $onItemClick;
    public final ZoneId $zone;

    /**
     * Parameters follow the ScheduleList argument order. The first Ab.l_2 becomes the item-click
     * callback and the second the long-click callback.
     */
    public ListInvokeAdapter(ArrayList arrayList, ZoneId zoneId, LocalDate localDate, ServerTime serverTime, androidx.compose.ui.d_2.a_2 modifier, Ab.l_2 function1, Ab.l_2 function12, Ab.a_2 function0, int i) {
        this.$items = arrayList;
        this.$zone = zoneId;
        this.$date = localDate;
        this.$serverTime = serverTime;
        this.$modifier = modifier;
        this.$onItemClick = function1;
        this.$onItemLongClick = function12;
        this.$onEmptyAction = function0;
        this.$$changed$1 = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The int is OR'd with 1 before A6.g_2.K, and the d0.j_2 value sits just before it.
        EventListKt.ScheduleList(this.$items, this.$zone, this.$date, this.$serverTime, this.$modifier, this.$onItemClick, this.$onItemLongClick, this.$onEmptyAction, (d0.j_2) p1, A6.g_2.K(this.$$changed$1 | 1));
        return lb.B_2.a;
    }
}
