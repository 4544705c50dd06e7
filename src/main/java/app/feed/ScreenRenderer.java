/*
 * Calls NotificationSettingScreensKt.DailyNotificationSettingScreen with the stored enabled and
 * visible flags, dismiss and action callbacks and three slot contents, plus the composer, and
 * returns lb.B_2.a.
 */
package app.feed;

import app.calendar9.SlotContent;
import app.calendar9.SlotContent2;
import app.calendar9.SlotContent3;

public final class ScreenRenderer implements Ab.p_2 {
    public final boolean enabled;
    public final boolean visible;
    public final Ab.a_2 onDismiss;
    public final SlotContent3 state;
    public final SlotContent colors;
    public final SlotContent2 shapes;
    public final Ab.a_2 onAction;

    /**
     * val7 is not kept, so invoke always passes A6.g_2.K(1) as the changed value, whatever the
     * caller gave.
     */
    public ScreenRenderer(boolean val0, boolean val1, Ab.a_2 val2, SlotContent3 val3, SlotContent val4, SlotContent2 val5, Ab.a_2 val6, int val7) {
        super();
        this.enabled = val0;
        this.visible = val1;
        this.onDismiss = val2;
        this.state = val3;
        this.colors = val4;
        this.shapes = val5;
        this.onAction = val6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = A6.g_2.K(1);
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Ab.a_2 onDismiss = this.onDismiss;
        SlotContent3 slotContent3 = this.state;
        SlotContent slotContent = this.colors;
        SlotContent2 slotContent2 = this.shapes;
        Ab.a_2 onAction = this.onAction;
        // The fields go to the screen in constructor order, with the composer and changed value
        // appended.
        NotificationSettingScreensKt.DailyNotificationSettingScreen(enabled, visible, onDismiss, slotContent3, slotContent, slotContent2, onAction, composer, changed);
        return lb.B_2.a;
    }
}
