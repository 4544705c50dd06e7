/*
 * Replays a footer model, three callbacks, a text state and a modifier into
 * FullScreenPanelKt.FullScreenPanel on each invoke, in the order the constructor took them,
 * followed by the composer from the first argument and the change value.
 */
package app.contentdetail;

import app.support.ComposeUtils;
import app.ui.components.AutoSizeTextState;

public final class WebPageInvoker implements Ab.p_2 {
    public final PremiereBroadcastFooterUiModel pageState;
    public final Ab.a_2 onLoad;
    public final Ab.a_2 onProgress;
    public final Ab.a_2 onTitle;
    public final AutoSizeTextState urlState;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public WebPageInvoker(PremiereBroadcastFooterUiModel pageState, Ab.a_2 onLoad, Ab.a_2 onProgress, Ab.a_2 onTitle, AutoSizeTextState urlState, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.pageState = pageState;
        this.onLoad = onLoad;
        this.onProgress = onProgress;
        this.onTitle = onTitle;
        this.urlState = urlState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        // Only the first argument is used, as the composer; the second must be a non-null Number
        // or its cast throws.
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // The stored flags have bit 0 forced on before updating, so stored flags of 0 become 1.
        final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | n);
        FullScreenPanelKt
                .FullScreenPanel(pageState, onLoad, onProgress, onTitle, urlState, modifier, composer, changed);
        return lb.B_2.a;
    }
}
