/*
 * Passes a direction guidance state, an int and a modifier to MagazineDetailComposables.PageImage
 * on each invoke, with the composer from the first argument.
 */
package app.contentdetail;

import app.support.ComposeUtils;

public final class WebViewInvoker implements Ab.p_2 {
    public final DirectionGuidanceUiState webViewState;
    public final int flags;
    public final androidx.compose.ui.d_2 modifier;
    public WebViewInvoker(DirectionGuidanceUiState webViewState, int flags, androidx.compose.ui.d_2 modifier, int changed) {
        this.webViewState = webViewState;
        this.flags = flags;
        this.modifier = modifier;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // Built from the constant 1 alone; flags reaches PageImage as an ordinary argument
        // instead.
        final int changed = ComposeUtils.updateChangedFlags(n);
        MagazineDetailComposables
                .PageImage(webViewState, flags, modifier, composer, changed);
        return lb.B_2.a;
    }
}
