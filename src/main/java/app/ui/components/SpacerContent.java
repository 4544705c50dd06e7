/*
 * Keeps the arguments of DividerKt.Divider and passes them in constructor order from invoke, with
 * the d0.j_2 argument last.
 */
package app.ui.components;

public final class SpacerContent implements Ab.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final float weight;
    public final long size;
    public final int changed;
    public final int changedSecond;

    public SpacerContent(float weight, int changed, int changedSecond, long size, androidx.compose.ui.d_2 modifier) {
        this.size = size;
        this.weight = weight;
        this.modifier = modifier;
        this.changed = changed;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set via A6.g_2.K; changedSecond passes unchanged.
        flags = A6.g_2.K(changed | 1);
        DividerKt.Divider(weight, flags, changedSecond, size, modifier, composer);
        return lb.B_2.a;
    }

}
