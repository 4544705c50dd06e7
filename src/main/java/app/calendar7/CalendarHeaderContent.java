/*
 * Composable content that forwards its captured cache, modifier and header state, together with a
 * Composer, to CalendarMonthContent.renderMonthIcon.
 */
package app.calendar7;

import A0.c_2;
import A6.g_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.d_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import w0.m_2;

public final class CalendarHeaderContent implements Function2 {
    public final c_2 cache;
    public final d_2 modifier;
    public final m_2 headerState;
    public final int flags;

    /**
     * Of the two int arguments, only the second is kept, as flags.
     */
    public CalendarHeaderContent(c_2 dayCell, d_2 modifier, m_2 dayPainter, int i, int i2) {
        this.cache = dayCell;
        this.modifier = modifier;
        this.headerState = dayPainter;
        this.flags = i2;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The fixed value 49 goes through g_2.K instead of a stored flag word, and flags is passed
        // as given.
        CalendarMonthContent.renderMonthIcon(this.cache, this.modifier, this.headerState, (Composer) obj, g_2.K(49), this.flags);
        return Unit.a;
    }
}
