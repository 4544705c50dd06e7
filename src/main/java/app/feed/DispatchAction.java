package app.feed;

import app.calendar11.CalendarKt;
import app.home.ui.DorveRenSize;
import java.time.LocalDate;

/**
 * Type 0 draws DayDivider from a DorveRenSize value. Any other type draws MonthBadge from a
 * LocalDate value. The wrong value type fails with ClassCastException.
 */
public final class DispatchAction implements Ab.p_2 {
    public final int type;
    public final Object value;

    public DispatchAction(int flags, int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int type = this.type;
        d0.j_2 composer = (d0.j_2) first;
        ((Integer) second).getClass();
        switch (type) {
            case 0:
                // Both branches pass the same constant, independent of the incoming Integer.
                int dividerChanged = A6.g_2.K(1);
                CalendarDayContentKt.DayDivider((DorveRenSize) this.value, composer, dividerChanged);
                return lb.B_2.a;
            default:
                int badgeChanged = A6.g_2.K(1);
                CalendarKt.MonthBadge((LocalDate) this.value, composer, badgeChanged);
                return lb.B_2.a;
        }
    }
}
