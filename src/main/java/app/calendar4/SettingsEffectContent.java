/*
 * Two-argument callback that renders CalendarSettingsKt2.CalendarSettingSection from the captured
 * enabled flag, title, item list and selection handler. Its first argument is used as the
 * composer.
 */
package app.calendar4;

import java.util.List;

public final class SettingsEffectContent implements Ab.p_2 {
    public final boolean enabled;
    public final String title;
    public final List items;
    public final Ab.l_2 onSelect;


    /**
     * changed is dropped. invoke passes A6.g_2.K(1) whatever value was given here.
     */
    public SettingsEffectContent(boolean enabled, String str, List<?> list, Ab.l_2 function1, int changed) {
        this.enabled = enabled;
        this.title = str;
        this.items = list;
        this.onSelect = function1;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = A6.g_2.K(1);
        CalendarSettingsKt2.CalendarSettingSection(this.enabled, this.title, this.items, this.onSelect, composer, changedFlags);
        return lb.B_2.a;
    }
}
