package app.calendar7;

import A6.g_2;
import Ab.p_2;
import app.calendar.navigation.CalendarState;
import app.content.playback.ComposableSlot;
import d0.h0_2;
import d0.j_2;
import java.time.YearMonth;
import lb.B_2;
import lb.f_2;

/**
 * One class for two render paths. The constructor fixes kind, and kind decides how value and
 * content are cast in invoke.
 */
public final class ParamContent implements p_2 {
    public final int kind;
    public final Object value;
    public final f_2 content;
    public final int changedFlags;

    public ParamContent(YearMonth yearMonth, CalendarState calendarState, int i) {
        this.kind = 0;
        this.value = yearMonth;
        this.content = calendarState;
        this.changedFlags = i;
    }

    public ParamContent(h0_2 mutableState, p_2 function2, int i) {
        this.kind = 1;
        this.value = mutableState;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 expects a YearMonth and a CalendarState. Any other kind expects an h0_2 and a
        // p_2. The wrong types throw ClassCastException.
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Both branches set bit 0 of the stored flags, for example 8 | 1 gives 9.
                CalendarMonthContent.renderMonthCompact((YearMonth) value, (CalendarState) content, (j_2) obj, g_2.K(changedFlags | 1));
                return B_2.a;
            default:
                ((Integer) obj2).intValue();
                ComposableSlot.render((h0_2) value, (p_2) content, (j_2) obj, g_2.K(changedFlags | 1));
                return B_2.a;
        }
    }
}
