/*
 * Replays a WidgetButtonsKt.showTintedButton call with the stored long, action callback, slot and
 * modifier. The d0.j_2 comes from the first invoke argument, and the flags come from A6.g_2.K
 * applied to $changed with bit 0 set.
 */
package app.widget;

public final class LayoutAction implements Ab.p_2 {
    public final Ab.a_2 $action;
    public final long $id;
    public final Y1.r_2 $layout;
    public final Z1.a_2 $state;
    public final int $changed;

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(this.$changed | 1);
        Z1.a_2 contentSlot = this.$state;
        Y1.r_2 modifier = this.$layout;
        WidgetButtonsKt.showTintedButton(this.$id, this.$action, contentSlot, modifier, p0, iChangedFlags);
        return lb.B_2.a;
    }

    public LayoutAction(long j, Ab.a_2 function0, Z1.a_2 contentSlot, Y1.r_2 modifier, int i) {
        this.$id = j;
        this.$action = function0;
        this.$state = contentSlot;
        this.$layout = modifier;
        this.$changed = i;
    }
}
