/*
 * Composable content that, when called with a Composer, passes its seven captured values to
 * CalendarMonthContent.renderMonthBadge and returns Unit.
 */
package app.calendar7;

import A6.g_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.d_2;
import app.calendar.navigation.CalendarState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CalendarBodyContent implements Function2 {
    public final int index;
    public final long offset;
    public final CalendarState theme;
    public final d_2 modifier;
    public final long color;
    /**
     * Passed on with bit 0 set by OR 1 before going through g_2.K, while flags is passed
     * unchanged; for example 4 becomes 5.
     */
    public final int changedFlags;
    public final int flags;

    public CalendarBodyContent(int i, long j, CalendarState calendarState, d_2 modifier, long j2, int i2, int i3) {
        this.index = i;
        this.offset = j;
        this.theme = calendarState;
        this.modifier = modifier;
        this.color = j2;
        this.changedFlags = i2;
        this.flags = i3;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        CalendarMonthContent.renderMonthBadge(this.index, this.offset, this.theme, this.modifier, this.color, (Composer) obj, g_2.K(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
