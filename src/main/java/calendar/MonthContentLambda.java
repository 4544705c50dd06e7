/*
 * Replays a captured month calendar configuration (modifier, state, out-date and scroll switches,
 * day parameters, style, and header, footer and overlay slots) into MonthContent.MonthCalendarBody
 * whenever it is invoked with a composer. The constructor's changedFlags argument is not stored.
 */
package calendar;

import E.P_2;

import kotlin.Unit;

public final class MonthContentLambda implements Ab.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final MonthState state;
    public final boolean showOutDates;
    public final boolean scrollEnabled;
    public final P_2 dayParams;
    public final CalendarStyle calendarStyle;
    public final l0.b_2 headerContent;
    public final l0.b_2 footerContent;
    public final l0.b_2 overlayContent;

    public MonthContentLambda(androidx.compose.ui.d_2 modifier, MonthState state, boolean showOutDates, boolean scrollEnabled,
                              P_2 dayParams, CalendarStyle calendarStyle, l0.b_2 headerContent,
                              l0.b_2 footerContent, l0.b_2 overlayContent, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.showOutDates = showOutDates;
        this.scrollEnabled = scrollEnabled;
        this.dayParams = dayParams;
        this.calendarStyle = calendarStyle;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.overlayContent = overlayContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.j_2 composer = (d0.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // The forwarded flags are always derived from this fixed constant. They do not come from
        // the constructor's changedFlags or from changedArg, so every invocation passes the same
        // value.
        int changed = A6.g_2.K(920125441);
        androidx.compose.ui.d_2 modifier = this.modifier;
        CalendarStyle calendarStyle = this.calendarStyle;
        l0.b_2 headerContent = this.headerContent;
        l0.b_2 footerContent = this.footerContent;
        l0.b_2 overlayContent = this.overlayContent;

        MonthContent.MonthCalendarBody(modifier, state, showOutDates, scrollEnabled, dayParams,
                calendarStyle, headerContent, footerContent, overlayContent, composer, changed);

        return Unit.a;
    }
}
