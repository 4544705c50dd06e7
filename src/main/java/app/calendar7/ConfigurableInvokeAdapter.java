/*
 * Captures the header data, the today and selected flags, the two click callbacks and an int, then
 * calls EventListKt.DateHeader with them when invoked. Invoke's first argument, cast to d0.j_2,
 * fills the one slot the constructor leaves open.
 */
package app.calendar7;

import schedule.header.ScheduleListHeaderUiData;

public final class ConfigurableInvokeAdapter implements Ab.p_2 {
    public final int $$changed$1;
    public final ScheduleListHeaderUiData $headerData;
    public final boolean $isSelected;
    public final boolean $isToday;
    public final Ab.a_2 $onHeaderClick;
    public final Ab.a_2 $onHeaderLongClick;

    public ConfigurableInvokeAdapter(ScheduleListHeaderUiData scheduleListHeaderUiData, boolean z, boolean z2, Ab.a_2 function0, Ab.a_2 function02, int i) {
        this.$headerData = scheduleListHeaderUiData;
        this.$isToday = z;
        this.$isSelected = z2;
        this.$onHeaderClick = function0;
        this.$onHeaderLongClick = function02;
        this.$$changed$1 = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The d0.j_2 value comes just before the int, and the int is OR'd with 1 before it goes
        // through A6.g_2.K.
        EventListKt.DateHeader(this.$headerData, this.$isToday, this.$isSelected, this.$onHeaderClick, this.$onHeaderLongClick, (d0.j_2) p1, A6.g_2.K(this.$$changed$1 | 1));
        return lb.B_2.a;
    }
}
