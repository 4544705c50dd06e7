/*
 * Two-argument callback that renders CalendarSettingsKt.CalendarSettingsScreen. It passes a
 * captured CalendarSettingViewModel, three Ab.a_2 handlers and a SettingScreenNavigator, with its
 * first argument as the composer.
 */
package app.calendar4;

import app.calendar9.SettingScreenNavigator;

public final class SettingsEffectWrapper implements Ab.p_2 {
    public final CalendarSettingViewModel state;
    public final Ab.a_2 onA;
    public final Ab.a_2 onB;
    public final Ab.a_2 onC;
    public final SettingScreenNavigator repository;


    /**
     * changed is not kept, and invoke always uses A6.g_2.K(1). The three handlers share one type
     * and are forwarded in onA, onB, onC order, so swapping them would still compile.
     */
    public SettingsEffectWrapper(CalendarSettingViewModel calendarSettingViewModel, Ab.a_2 function0, Ab.a_2 function02, Ab.a_2 function03, SettingScreenNavigator settingScreenNavigator, int changed) {
        this.state = calendarSettingViewModel;
        this.onA = function0;
        this.onB = function02;
        this.onC = function03;
        this.repository = settingScreenNavigator;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = A6.g_2.K(1);
        CalendarSettingsKt.CalendarSettingsScreen(this.state, this.onA, this.onB, this.onC, this.repository, composer, changedFlags);
        return lb.B_2.a;
    }
}
