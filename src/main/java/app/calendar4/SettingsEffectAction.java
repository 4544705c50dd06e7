/*
 * Two-argument callback that renders CalendarSettingDialogKt.CalendarSettingDialog with the
 * captured enabled flag, change handler and dismiss handler.
 */
package app.calendar4;

public final class SettingsEffectAction implements Ab.p_2 {
    public final boolean enabled;
    public final Ab.l_2 onChange;
    public final Ab.a_2 onDismiss;


    /**
     * changed is accepted but not stored. invoke always passes the fixed constant 385 through
     * A6.g_2.K.
     */
    public SettingsEffectAction(boolean enabled, Ab.l_2 onChange, Ab.a_2 onDismiss, int changed) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = A6.g_2.K(385);
        CalendarSettingDialogKt.CalendarSettingDialog(this.enabled, this.onChange, this.onDismiss, composer, changedFlags);
        return lb.B_2.a;
    }
}
