/*
 * Stores a controller, player state, two modifiers, six callbacks and change flags, then on each
 * invoke passes them to PlayerControls.ShowControls together with the composer from the first
 * argument. The constructor and the call share one parameter order, with onRefresh and onStop
 * ahead of onClick and onDismiss even though the fields are declared the other way round.
 */
package app.contentdetail;

import app.content.playback.MoviePlayerState;
import app.support.ComposeUtils;

public final class BrowserScreenInvoker implements Ab.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final androidx.compose.ui.d_2 contentModifier;
    public final Ab.a_2 onNavigate;
    public final Ab.a_2 onClick;
    public final Ab.a_2 onDismiss;
    public final Ab.a_2 onRefresh;
    public final Ab.a_2 onStop;
    public final Ab.a_2 onError;
    public final int changedFlags;
    public final MoviePlayerWithOverlayUiModel controller;
    public final MoviePlayerState webState;
    public BrowserScreenInvoker(MoviePlayerWithOverlayUiModel controller, MoviePlayerState webState, androidx.compose.ui.d_2 modifier, androidx.compose.ui.d_2 contentModifier, Ab.a_2 onNavigate, Ab.a_2 onRefresh, Ab.a_2 onStop, Ab.a_2 onClick, Ab.a_2 onDismiss, Ab.a_2 onError, int changedFlags) {
        super();
        this.controller = controller;
        this.webState = webState;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.onNavigate = onNavigate;
        this.onRefresh = onRefresh;
        this.onStop = onStop;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onError = onError;
        this.changedFlags = changedFlags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // Bit 0 is set on the stored flags before updating, so stored flags of 6 are sent as 7 and
        // flags that already have it, such as 7, stay 7.
        final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | n);
        PlayerControls
                .ShowControls(controller, webState, modifier, contentModifier, onNavigate, onRefresh, onStop, onClick, onDismiss, onError, composer, changed);
        return lb.B_2.a;
    }
}
