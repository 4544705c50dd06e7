/*
 * Wraps an Ab.a_2 so that invoking it as an Ab.p_2 calls WidgetButtonsKt.showRetryButton with that
 * callback, the d0.j_2 first argument and A6.g_2.K(1).
 */
package app.widget;

public final class InvokeAction implements Ab.p_2 {
    public final Ab.a_2 $progress;

    public InvokeAction(int i, Ab.a_2 function0) {
        this.$progress = function0;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 p0 = (d0.j_2) obj;
        ((Integer) obj2).intValue();
        int iChangedFlags = A6.g_2.K(1);
        WidgetButtonsKt.showRetryButton(this.$progress, p0, iChangedFlags);
        return lb.B_2.a;
    }
}
