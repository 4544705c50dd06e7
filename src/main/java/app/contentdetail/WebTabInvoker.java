/*
 * Holds a scaffold model, an enabled flag, a modifier, five callbacks, four l0.b_2 slots and
 * change flags. On each invoke it passes everything but the flags, plus the composer and a derived
 * change value, to ContentDetailScreenKt.ContentDetailScreen. That is a different function from
 * the ContentDetailScreenKt2.ContentDetailScreen that BrowserScreenContent calls, and it takes a
 * much shorter argument list.
 */
package app.contentdetail;

import app.support.ComposeUtils;

public final class WebTabInvoker implements Ab.p_2 {
    public final StillImagePlayerScaffoldUiModel tab;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.a_2 onBack;
    public final Ab.a_2 onForward;
    public final Ab.a_2 onReload;
    public final Ab.a_2 onStop;
    public final Ab.l_2 onUrl;
    public final l0.b_2 slotA;
    public final l0.b_2 slotB;
    public final l0.b_2 slotC;
    public final l0.b_2 slotD;
    public final int changedFlags;

    public WebTabInvoker(StillImagePlayerScaffoldUiModel tab, boolean enabled, androidx.compose.ui.d_2 modifier, Ab.a_2 onBack, Ab.a_2 onForward, Ab.a_2 onReload, Ab.a_2 onStop, Ab.l_2 onUrl, l0.b_2 slotA, l0.b_2 slotB, l0.b_2 slotC, l0.b_2 slotD, int changedFlags) {

        this.tab = tab;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onForward = onForward;
        this.onReload = onReload;
        this.onStop = onStop;
        this.onUrl = onUrl;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.changedFlags = changedFlags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        // The second argument's value is discarded after a Number cast.
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // Bit 0 is forced on, so stored flags of 16 become 17.
        final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | n);
        final Ab.a_2 onBack = this.onBack;
        final Ab.a_2 onForward = this.onForward;
        final Ab.a_2 onReload = this.onReload;
        final Ab.a_2 onStop = this.onStop;
        final Ab.l_2 onUrl = this.onUrl;
        final l0.b_2 slotA = this.slotA;
        final l0.b_2 slotB = this.slotB;
        final l0.b_2 slotC = this.slotC;
        final l0.b_2 slotD = this.slotD;
        // Order matches the constructor: model, enabled, modifier, the four no-argument callbacks,
        // the one-argument onUrl, then slots A to D.
        ContentDetailScreenKt.ContentDetailScreen(tab, enabled, modifier, onBack, onForward, onReload, onStop, onUrl, slotA, slotB, slotC, slotD, composer, changed);
        return lb.B_2.a;
    }
}
