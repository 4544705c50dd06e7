/*
 * Builds the calendar settings list inside a LazyColumn scope through three G.I_2.c calls, each
 * given null, a new l0.b_2 with its own fixed int, and 3. The first call carries a
 * HiddenEventItemContent built from the enabled flag, onChange, onDismiss and the navigator. The
 * second carries a GameTitleSettingItem built from the state holder and UiState. The third carries
 * a SettingsItemsContent built from the same UiState and seven handlers. The calls always run in
 * that order.
 */
package app.calendar4;

import app.calendar9.SettingScreenNavigator;

public final class SettingsLazyListContent implements Ab.l_2 {
    public final boolean enabled;
    public final Ab.l_2 onChange;
    public final Ab.a_2 onDismiss;
    public final SettingScreenNavigator theme;
    public final d0.h0_2 state;
    public final CalendarSettingViewModel.UiState uiState;
    public final Ab.l_2 onAutoPlayChanged;
    public final Ab.l_2 onSubtitlesChanged;
    public final Ab.l_2 onQualityChanged;
    public final Ab.l_2 onSpeedChanged;
    public final Ab.a_2 onResetClick;
    public final Ab.l_2 onLoopChanged;
    public final Ab.a_2 onDoneClick;


    /**
     * Constructor parameters come in a different order from the fields. The three Ab.a_2 handlers
     * come first, then the six Ab.l_2 handlers, the UiState, the state holder, the navigator and
     * the enabled flag last. Since same-typed handlers are interchangeable to the compiler, a
     * swapped argument silently wires the wrong callback.
     */
    public SettingsLazyListContent(Ab.a_2 function0, Ab.a_2 function02, Ab.a_2 function03, Ab.l_2 function1, Ab.l_2 function12, Ab.l_2 function13, Ab.l_2 function14, Ab.l_2 function15, Ab.l_2 function16, CalendarSettingViewModel.UiState uiState, d0.h0_2 mutableState, SettingScreenNavigator settingScreenNavigator, boolean enabled) {
        this.enabled = enabled;
        this.onChange = function1;
        this.onDismiss = function0;
        this.theme = settingScreenNavigator;
        this.state = mutableState;
        this.uiState = uiState;
        this.onAutoPlayChanged = function12;
        this.onSubtitlesChanged = function13;
        this.onQualityChanged = function14;
        this.onSpeedChanged = function15;
        this.onResetClick = function02;
        this.onLoopChanged = function16;
        this.onDoneClick = function03;

    }

    @Override
    public final Object invoke(Object obj) {
        G.I_2 LazyColumn = (G.I_2) obj;
        Bb.n_2.e(LazyColumn, "$this$LazyColumn");
        SettingScreenNavigator theme = this.theme;
        boolean z = this.enabled;
        Ab.l_2 function1 = this.onChange;
        Ab.a_2 function0 = this.onDismiss;
        HiddenEventItemContent hiddenEventItemContent = new HiddenEventItemContent(z, function1, function0, theme);
        G.I_2.c(LazyColumn, null, new l0.b_2(1961803711, hiddenEventItemContent, true), 3);
        d0.h0_2 mutableState = this.state;
        CalendarSettingViewModel.UiState uiState = this.uiState;
        // The same uiState instance is shared by this item and by SettingsItemsContent below.
        GameTitleSettingItem gameTitleSettingItem = new GameTitleSettingItem(mutableState, uiState);
        G.I_2.c(LazyColumn, null, new l0.b_2(-363500312, gameTitleSettingItem, true), 3);
        Ab.l_2 function12 = this.onAutoPlayChanged;
        Ab.l_2 function13 = this.onSubtitlesChanged;
        Ab.l_2 function14 = this.onQualityChanged;
        Ab.l_2 function15 = this.onSpeedChanged;
        Ab.a_2 function02 = this.onResetClick;
        Ab.l_2 function16 = this.onLoopChanged;
        Ab.a_2 function03 = this.onDoneClick;
        // SettingsItemsContent receives uiState, the four change handlers, onResetClick,
        // onLoopChanged and onDoneClick in this order. Here the Ab.l_2 and Ab.a_2 handlers
        // interleave, unlike in the constructor.
        SettingsItemsContent settingsItemsContent = new SettingsItemsContent(uiState, function12, function13, function14, function15, function02, function16, function03);
        G.I_2.c(LazyColumn, null, new l0.b_2(-2017437817, settingsItemsContent, true), 3);
        return lb.B_2.a;
    }
}
