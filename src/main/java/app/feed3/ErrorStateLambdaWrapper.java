/*
 * Captures a visibility flag, a retry callback and a modifier, and on invoke passes them with the
 * composer to NewsScreenKt.ErrorState.
 */
package app.feed3;

public final class ErrorStateLambdaWrapper implements Ab.p_2 {

    public final boolean visible;
    public final Ab.a_2 onRetry;
    public final androidx.compose.ui.d_2 modifier;

    public ErrorStateLambdaWrapper(boolean visible, Ab.a_2 onRetry, androidx.compose.ui.d_2 modifier, int changed) {
        this.visible = visible;
        this.onRetry = onRetry;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object content, Object changed) {
        d0.j_2 composer = (d0.j_2) content;
        ((Integer) changed).intValue();
        // The flags passed on come from the fixed value 49, not from the constructor's changed
        // argument.
        int i = A6.g_2.K(49);
        NewsScreenKt.ErrorState(i, this.onRetry, this.modifier, composer, this.visible);
        return lb.B_2.a;
    }

}
