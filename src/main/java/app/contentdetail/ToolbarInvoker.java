/*
 * Passes three callbacks and derived change flags to MovieDetailActionsKt.MovieActionBar each time
 * invoke runs with a composer.
 */
package app.contentdetail;

import app.support.ComposeUtils;

public final class ToolbarInvoker implements Ab.p_2 {
    public final Ab.a_2 onBack;
    public final Ab.l_2 onAction;
    public final Ab.a_2 onMenu;
    public final int flags;

    public ToolbarInvoker(int flags, Ab.a_2 onBack, Ab.a_2 onMenu, Ab.l_2 onAction) {
        this.onBack = onBack;
        this.onAction = onAction;
        this.onMenu = onMenu;
        this.flags = flags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // Bit 0 is forced on, so stored flags of 8 become 9.
        final int changed = ComposeUtils.updateChangedFlags(this.flags | n);
        final Ab.l_2 onAction = this.onAction;
        final Ab.a_2 onMenu = this.onMenu;
        // Here the change value goes first and the composer last, and onMenu precedes onAction,
        // matching the constructor's order.
        MovieDetailActionsKt.MovieActionBar(changed, onBack, onMenu, onAction, composer);
        return lb.B_2.a;
    }
}
