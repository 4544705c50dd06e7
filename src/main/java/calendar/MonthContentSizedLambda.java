/*
 * Replays a captured month calendar configuration into MonthContent.MonthCalendar when invoked
 * with a composer. Unlike the body-only variant, it keeps both the changed and default flags given
 * at construction and forwards them, so the callee receives the same flags on every invocation.
 */
package calendar;

import E.P_2;

import kotlin.Unit;

public final class MonthContentSizedLambda implements Ab.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final MonthState state;
    public final boolean showOutDates;
    public final boolean scrollEnabled;
    public final P_2 dayParams;
    public final CalendarStyle calendarStyle;
    public final l0.b_2 headerContent;
    public final l0.b_2 footerContent;
    public final l0.b_2 overlayContent;
    public final int changedFlags;
    public final int defaultFlags;

    public MonthContentSizedLambda(androidx.compose.ui.d_2 modifier, MonthState state, boolean showOutDates, boolean scrollEnabled,
                                   P_2 dayParams, CalendarStyle calendarStyle, l0.b_2 headerContent,
                                   l0.b_2 footerContent, l0.b_2 overlayContent, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.showOutDates = showOutDates;
        this.scrollEnabled = scrollEnabled;
        this.dayParams = dayParams;
        this.calendarStyle = calendarStyle;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.overlayContent = overlayContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.j_2 composer = (d0.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before conversion: stored flags of 6 become 7 and 7 stays 7. The
        // changed argument of the call is ignored.
        int changed = A6.g_2.K(this.changedFlags | 1);
        // The default flags are forwarded without modification.
        int defaults = A6.g_2.K(this.defaultFlags);
        androidx.compose.ui.d_2 modifier = this.modifier;
        CalendarStyle calendarStyle = this.calendarStyle;
        l0.b_2 headerContent = this.headerContent;
        l0.b_2 footerContent = this.footerContent;
        l0.b_2 overlayContent = this.overlayContent;

        MonthContent.MonthCalendar(modifier, state, showOutDates, scrollEnabled, dayParams, calendarStyle,
                headerContent, footerContent, overlayContent, composer, changed, defaults);

        return Unit.a;
    }
}
