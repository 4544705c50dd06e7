/*
 * Fills a LazyColumn with the three settings entries: playback, then notifications, then
 * auto-play. Each entry is wrapped in an l0.b_2 block together with the captured state and the
 * callbacks that entry needs.
 */
package app.settings.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

public final class LazyColumnLambda implements Ab.l_2 {
    public final SettingsViewModel.UiState state;
    public final Ab.l_2 header;
    public final Ab.a_2 weekHeader;
    public final Ab.a_2 dayContent;
    public final Ab.l_2 footer;
    public final MutableState style;
    public final Ab.l_2 overlay;

    /**
     * The parameter order differs from the field order: callers pass weekHeader and dayContent
     * first, then the three Ab.l_2 callbacks, and the state and style last.
     */
    public LazyColumnLambda(Ab.a_2 weekHeader, Ab.a_2 dayContent, Ab.l_2 header, Ab.l_2 footer,
                            Ab.l_2 overlay, SettingsViewModel.UiState state, MutableState style) {
        this.state = state;
        this.header = header;
        this.weekHeader = weekHeader;
        this.dayContent = dayContent;
        this.footer = footer;
        this.style = style;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyListScope lazyColumn = (LazyListScope) scope;
        Bb.n_2.e(lazyColumn, "$this$LazyColumn");

        Ab.l_2 header = this.header;
        SettingsViewModel.UiState state = this.state;
        PlaybackSettingItem playbackItem = new PlaybackSettingItem(state, header);
        // The blocks are handed over in this fixed order, so moving a call changes the order of
        // the settings on screen.
        LazyListScope.c(lazyColumn, null, new l0.b_2(966177068, playbackItem, true), 3);

        Ab.a_2 dayContent = this.dayContent;
        Ab.l_2 footer = this.footer;
        Ab.a_2 weekHeader = this.weekHeader;
        NotificationSettingItems notificationItems =
                new NotificationSettingItems(weekHeader, dayContent, state, footer);

        LazyListScope.c(lazyColumn, null,
                new l0.b_2(-676917533, notificationItems, true), 3);

        MutableState style = this.style;
        Ab.l_2 overlay = this.overlay;
        AutoPlaySettingItem autoPlayItem = new AutoPlaySettingItem(overlay, state, style);

        LazyListScope.c(lazyColumn, null,
                new l0.b_2(1412407396, autoPlayItem, true), 3);

        return lb.B_2.a;
    }
}
