/*
 * Composable content that calls CalendarComposablesKt.MonthHeader with a captured month, three
 * visibility flags, the previous, next and today handlers, and a modifier. All of these are passed
 * in the order they were captured.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.d_2;
import androidx.compose.runtime.Composer;
import java.time.YearMonth;
import kotlin.Unit;

public final class MonthHeaderContent implements Function2 {
    public final YearMonth month;
    public final boolean hasToday;
    public final boolean hasPrev;
    public final boolean hasNext;
    public final Function0 onPrev;
    public final Function0 onNext;
    public final Function0 onToday;
    public final d_2 modifier;

    /**
     * The trailing int argument is not kept in any field.
     */
    public MonthHeaderContent(YearMonth yearMonth, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, d_2 modifier, int i) {
        this.month = yearMonth;
        this.hasToday = z;
        this.hasPrev = z2;
        this.hasNext = z3;
        // The three handlers are positional: the first Function0 goes to the previous slot, the
        // second to the next slot and the third to the today slot.
        this.onPrev = function0;
        this.onNext = function02;
        this.onToday = function03;
        this.modifier = modifier;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The fixed value 1 goes through g_2.K instead of any captured flag word.
        CalendarComposablesKt.MonthHeader(this.month, this.hasToday, this.hasPrev, this.hasNext, this.onPrev, this.onNext, this.onToday, this.modifier, (Composer) obj, g_2.K(1));
        return Unit.a;
    }
}
