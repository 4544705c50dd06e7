/*
 * Captures the settings UI state and eight callbacks and replays them into SettingsContent each
 * time it is invoked with a composer. The flags forwarded come from the captured changedFlags with
 * bit 0 forced on and then passed through A6.g_2.K, so the captured value decides what is sent on,
 * not the changed argument of the call.
 */
package app.settings.ui;

public final class ContentLambda implements Ab.p_2 {
    public final SettingsViewModel.UiState state;
    public final Ab.a_2 header;
    public final Ab.l_2 onDayClick;
    public final Ab.l_2 onMonthChange;
    public final Ab.a_2 weekHeader;
    public final Ab.a_2 dayContent;
    public final Ab.a_2 footer;
    public final Ab.l_2 onScroll;
    public final Ab.a_2 overlay;
    public final int changedFlags;

    public ContentLambda(SettingsViewModel.UiState state, Ab.a_2 header, Ab.l_2 onDayClick,
                         Ab.l_2 onMonthChange, Ab.a_2 weekHeader, Ab.a_2 dayContent, Ab.a_2 footer,
                         Ab.l_2 onScroll, Ab.a_2 overlay, int changedFlags) {
        this.state = state;
        this.header = header;
        this.onDayClick = onDayClick;
        this.onMonthChange = onMonthChange;
        this.weekHeader = weekHeader;
        this.dayContent = dayContent;
        this.footer = footer;
        this.onScroll = onScroll;
        this.overlay = overlay;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.j_2 composer = (d0.j_2) composerArg;
        ((Integer) changedArg).intValue();
        // ORing with 1 sets bit 0 of the stored flags, so a stored 6 becomes 7 and a stored 7
        // stays 7.
        int changed = A6.g_2.K(changedFlags | 1);

        SettingsScreen.SettingsContent(state, header, onDayClick, onMonthChange, weekHeader, dayContent, footer, onScroll, overlay, composer, changed);

        return lb.B_2.a;
    }
}
