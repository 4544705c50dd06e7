/*
 * Calls EventCalendarUi.ExpandableEvent with the stored schedule data, enabled flag, filter
 * function, select, dismiss and confirm callbacks and modifier, plus the composer, and returns
 * lb.B_2.a.
 */
package app.feed;

import app.home.ui.HomeScheduleUiData;

public final class SectionRenderer implements Ab.p_2 {
    public final HomeScheduleUiData data;
    public final boolean enabled;
    public final StateActionFunction filter;
    public final Ab.l_2 onSelect;
    public final Ab.a_2 onDismiss;
    public final Ab.a_2 onConfirm;
    public final androidx.compose.ui.d_2.a_2 modifier;
    public final int flags;

    public SectionRenderer(HomeScheduleUiData val0, boolean val1, StateActionFunction val2, Ab.l_2 val3, Ab.a_2 val4, Ab.a_2 val5, androidx.compose.ui.d_2.a_2 val6, int val7) {
        super();
        this.data = val0;
        this.enabled = val1;
        this.filter = val2;
        this.onSelect = val3;
        this.onDismiss = val4;
        this.onConfirm = val5;
        this.modifier = val6;
        this.flags = val7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // Unlike the renderers that drop their last argument, this one keeps flags and sets its
        // lowest bit before passing it through A6.g_2.K.
        int changed = A6.g_2.K(this.flags | 1);
        HomeScheduleUiData data = this.data;
        StateActionFunction stateActionFunction = this.filter;
        Ab.a_2 onConfirm = this.onConfirm;
        androidx.compose.ui.d_2.a_2 modifier = this.modifier;
        // ExpandableEvent receives the fields in constructor order, with the composer and changed
        // value appended.
        EventCalendarUi.ExpandableEvent(data, this.enabled, stateActionFunction, this.onSelect, this.onDismiss, onConfirm, modifier, composer, changed);
        return lb.B_2.a;
    }
}
