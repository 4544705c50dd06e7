/*
 * Replays a WidgetButtonsKt.showCardButton call with the stored long, action callback, b2.j_2
 * configuration and modifier. The d0.j_2 comes from the first invoke argument, and the flags come
 * from A6.g_2.K applied to $changed with bit 0 set.
 */
package app.widget;

public final class ScopedLayoutAction implements Ab.p_2 {
    public final Ab.a_2 $action;
    public final long $id;
    public final b2.j_2 $layout;
    public final Y1.r_2 $state;
    public final int $changed;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(this.$changed | 1);
        b2.j_2 actionCallbackConfig = this.$layout;
        Y1.r_2 modifier = this.$state;
        WidgetButtonsKt.showCardButton(this.$id, this.$action, actionCallbackConfig, modifier, p0, iChangedFlags);
        return lb.B_2.a;
    }

    public ScopedLayoutAction(long j, Ab.a_2 function0, b2.j_2 actionCallbackConfig, Y1.r_2 modifier, int i) {
        this.$id = j;
        this.$action = function0;
        this.$layout = actionCallbackConfig;
        this.$state = modifier;
        this.$changed = i;
    }
}
