/*
 * Two-argument callback that captures a MagazineFooterUiModel, six callbacks, an
 * AutoSizeTextState, a modifier and a flags int, and on each invoke passes them with the received
 * d0.j_2 to PlaybackBar.ShowPlaybackBar. Nothing is recomputed between calls except the value
 * A6.g_2.K derives from flags.
 */
package app.contentdetail;

import app.ui.components.AutoSizeTextState;

public final class WebOverlayLambda implements Ab.p_2 {
    public final MagazineFooterUiModel webState;
    public final Ab.a_2 onBack;
    public final Ab.a_2 onForward;
    public final Ab.a_2 onReload;
    public final Ab.a_2 onStop;
    public final Ab.l_2 onUrlChange;
    public final Ab.a_2 onHome;
    public final AutoSizeTextState request;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public WebOverlayLambda(MagazineFooterUiModel magazineFooterUiModel, Ab.a_2 function0, Ab.a_2 function02, Ab.a_2 function03, Ab.a_2 function04, Ab.l_2 function1, Ab.a_2 function05, AutoSizeTextState autoSizeTextState, androidx.compose.ui.d_2 modifier, int i) {
        this.webState = magazineFooterUiModel;
        this.onBack = function0;
        this.onForward = function02;
        this.onReload = function03;
        this.onStop = function04;
        this.onUrlChange = function1;
        this.onHome = function05;
        this.request = autoSizeTextState;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0.j_2 composer = (d0.j_2) p1;
        ((Integer) p2).intValue();
        // flags | 1 forces the low bit on; for example stored flags 0 give 1, and stored 12 give
        // 13.
        int updateChangedFlags = A6.g_2.K(this.flags | 1);
        MagazineFooterUiModel magazineFooterUiModel = this.webState;
        AutoSizeTextState autoSizeTextState = this.request;
        androidx.compose.ui.d_2 modifier = this.modifier;
        // Callbacks go in constructor order, onBack through onHome, then request and modifier, so
        // reordering fields or parameters changes which callback ShowPlaybackBar receives in each
        // position.
        PlaybackBar.ShowPlaybackBar(magazineFooterUiModel, this.onBack, this.onForward, this.onReload, this.onStop, this.onUrlChange, this.onHome, autoSizeTextState, modifier, composer, updateChangedFlags);
        return lb.B_2.a;
    }
}
