/*
 * Holds the arguments of one PullToRefreshBox call and replays them whenever it is invoked with a
 * composer, so the call can run again with the same inputs.
 */
package app.ui.components;

import app.support.ComposeUtils;

public final class ContentLambda2 implements Ab.p_2 {
    public final boolean enabled;
    public final Ab.a_2 onDismiss;
    public final androidx.compose.ui.d_2 modifier;
    public final GestureController state;
    public final p0.e_2 alignment;
    public final Ab.q_2 content;
    public final l0.b_2 composer;

    public ContentLambda2(boolean z, Ab.a_2 function0, androidx.compose.ui.d_2 modifier, GestureController gestureController, p0.e_2 alignment, Ab.q_2 function3, l0.b_2 composableLambda, int i) {
        this.enabled = z;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.state = gestureController;
        this.alignment = alignment;
        this.content = function3;
        this.composer = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // The second argument must be an Integer or the cast above throws. The changed flags come
        // from a fixed constant, so they are the same on every invocation, whatever values were
        // captured.
        int i = ComposeUtils.updateChangedFlags(1769473);
        Ab.q_2 function3 = this.content;
        l0.b_2 composableLambda = this.composer;
        PullToRefreshComponents.PullToRefreshBox(this.enabled, this.onDismiss, this.modifier, this.state, this.alignment, function3, composableLambda, composer, i);
        return lb.B_2.a;
    }
}
