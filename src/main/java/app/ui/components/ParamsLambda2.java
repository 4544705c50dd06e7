/*
 * Stores the arguments of one HeaderBar call and replays them with a composer.
 */
package app.ui.components;

import app.support.ComposeUtils;

public final class ParamsLambda2 implements Ab.p_2 {
    public final String tag;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.a_2 onClick;
    public final long duration;
    public final int flags;
    public final int flagsExtra;

    /**
     * The constructor order differs from the field order: the two flag ints come first and the
     * string comes last.
     */
    public ParamsLambda2(int i, int i2, long j, Ab.a_2 function0, androidx.compose.ui.d_2 modifier, String str) {
        this.tag = str;
        this.modifier = modifier;
        this.onClick = function0;
        this.duration = j;
        this.flags = i;
        this.flagsExtra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // The low bit of flags is set before updateChangedFlags, so 4 becomes 5. flagsExtra passes
        // through unchanged, and the remaining values follow HeaderBar's parameter order.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        long duration = this.duration;
        int flagsExtra = this.flagsExtra;
        String tag = this.tag;
        androidx.compose.ui.d_2 modifier = this.modifier;
        HeaderComponents.HeaderBar(changed, flagsExtra, duration, this.onClick, modifier, composer, tag);
        return lb.B_2.a;
    }
}
