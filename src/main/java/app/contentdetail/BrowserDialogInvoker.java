/*
 * Holds the arguments for ContentDetailHeader and replays them into that composable each time
 * invoke runs with a composer, then returns the constant lb.B_2.a. The second invoke argument is
 * only cast to Number and its value dropped, so a null or non-number there throws.
 */
package app.contentdetail;

import app.support.ComposeUtils;

public final class BrowserDialogInvoker implements Ab.p_2 {
    public final boolean visible;
    public final Ab.a_2 onDismissAction;
    public final Ab.l_2 onConfirm;
    public final Ab.a_2 onCancel;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final int titleRes;
    public final int messageRes;

    public BrowserDialogInvoker(boolean visible, Ab.a_2 onDismissAction, Ab.l_2 onConfirm, Ab.a_2 onCancel, androidx.compose.ui.d_2 modifier, boolean enabled, boolean readOnly, int titleRes, int messageRes) {
        this.visible = visible;
        this.onDismissAction = onDismissAction;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // Bit 0 is forced on before the value goes to updateChangedFlags, so a titleRes of 4 is
        // sent as 5, while messageRes travels separately as the last argument of the call.
        final int changed = ComposeUtils.updateChangedFlags(this.titleRes | n);
        ContentDetailHeaderKt.ContentDetailHeader(visible, onDismissAction, onConfirm, onCancel, modifier, enabled, readOnly, composer, changed, messageRes);
        return lb.B_2.a;
    }
}
