/*
 * Two-argument callback that renders CalendarSettingsKt.CalendarSettingsContent, using its first
 * argument as the composer. It passes the captured enabled flag, the UiState, eight Ab.l_2 and
 * five Ab.a_2 handlers, and a SettingScreenNavigator. The handlers are forwarded in field order.
 */
package app.calendar4;

import app.calendar9.SettingScreenNavigator;

public final class SettingsScreenEffect implements Ab.p_2 {
    public final boolean enabled;

    public final CalendarSettingViewModel.UiState state;
    public final Ab.l_2 onChange;
    public final Ab.l_2 onSelect;
    public final Ab.l_2 onToggle;
    public final Ab.l_2 onUpdate;
    public final Ab.l_2 onPick;
    public final Ab.l_2 onApply;
    public final Ab.l_2 onSwitch;
    public final Ab.a_2 onClick;
    public final Ab.l_2 onCommit;
    public final Ab.a_2 onBack;
    public final Ab.a_2 onOpen;
    public final Ab.a_2 onClose;
    public final Ab.a_2 onDone;
    public final SettingScreenNavigator navigator;
    /**
     * changed and changedExtra are passed on as two separate values. Only changed has its low bit
     * forced.
     */
    public final int changed, changedExtra;

    /**
     * Arguments are stored by position. The Ab.a_2 handlers sit at the tenth position and at the
     * twelfth through fifteenth, between the Ab.l_2 ones. Because the constructor and
     * CalendarSettingsContent both rely on this order, a shifted argument compiles whenever the
     * types line up.
     */
    public SettingsScreenEffect(boolean z, CalendarSettingViewModel.UiState uiState, Ab.l_2 function1, Ab.l_2 function12, Ab.l_2 function13, Ab.l_2 function14, Ab.l_2 function15, Ab.l_2 function16, Ab.l_2 function17, Ab.a_2 function0, Ab.l_2 function18, Ab.a_2 function02, Ab.a_2 function03, Ab.a_2 function04, Ab.a_2 function05, SettingScreenNavigator settingScreenNavigator, int i, int i2) {
        this.enabled = z;
        this.state = uiState;
        this.onChange = function1;
        this.onSelect = function12;
        this.onToggle = function13;
        this.onUpdate = function14;
        this.onPick = function15;
        this.onApply = function16;
        this.onSwitch = function17;
        this.onClick = function0;
        this.onCommit = function18;
        this.onBack = function02;
        this.onOpen = function03;
        this.onClose = function04;
        this.onDone = function05;
        this.navigator = settingScreenNavigator;
        this.changed = i;
        this.changedExtra = i2;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Number) obj2).intValue();
        // changed 0 becomes 1 and changed 3 stays 3 before A6.g_2.K. changedExtra goes through
        // A6.g_2.K without that adjustment.
        int changedFlags = A6.g_2.K(this.changed | 1);
        int changedFlags2 = A6.g_2.K(this.changedExtra);
        CalendarSettingsKt.CalendarSettingsContent(this.enabled, this.state, this.onChange, this.onSelect, this.onToggle, this.onUpdate, this.onPick, this.onApply, this.onSwitch, this.onClick, this.onCommit, this.onBack, this.onOpen, this.onClose, this.onDone, this.navigator, composer, changedFlags, changedFlags2);
        return lb.B_2.a;
    }
}
