package app.calendar7;

import A6.g_2;
import Ab.a_2;
import Ab.p_2;
import androidx.compose.ui.d_2;
import d0.j_2;
import java.time.YearMonth;
import lb.B_2;

/**
 * Captures the header's month, its three availability booleans and its three callbacks. These are
 * forwarded in constructor order.
 */
public final class MonthHeaderContent implements p_2 {
    public final YearMonth month;
    public final boolean hasToday;
    public final boolean hasPrev;
    public final boolean hasNext;
    public final a_2 onPrev;
    public final a_2 onNext;
    public final a_2 onToday;
    public final d_2 modifier;

    public MonthHeaderContent(YearMonth yearMonth, boolean z, boolean z2, boolean z3, a_2 function0, a_2 function02, a_2 function03, d_2 modifier, int i) {
        this.month = yearMonth;
        this.hasToday = z;
        this.hasPrev = z2;
        this.hasNext = z3;
        this.onPrev = function0;
        this.onNext = function02;
        this.onToday = function03;
        this.modifier = modifier;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flag value is always derived from the constant 1; the constructor's int is not
        // stored.
        CalendarComposablesKt.MonthHeader(this.month, this.hasToday, this.hasPrev, this.hasNext, this.onPrev, this.onNext, this.onToday, this.modifier, (j_2) obj, g_2.K(1));
        return B_2.a;
    }
}
