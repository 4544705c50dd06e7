/*
 * Writes into one state holder from three kinds of callback, picked by mode. Mode 0 stores false
 * for any WebView, mode 1 stores the BrowserOpenAction itself, and other modes store true for a
 * selected BottomBarItem.
 */
package app.content.playback;

import android.webkit.WebView;
import app.nav.BottomBarItem;
import navigation.BrowserOpenAction;

public final class WebViewCallbacks implements Ab.l_2 {
    public final int mode;
    public final d0.h0_2 result;

    public WebViewCallbacks(int mode, d0.h0_2 result) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (mode) {
            case 0:
                Bb.n_2.e((WebView) p0, "<unused var>");
                result.setValue(Boolean.FALSE);
                break;
            case 1:
                BrowserOpenAction it = (BrowserOpenAction) p0;
                Bb.n_2.e(it, "it");
                result.setValue(it);
                break;
            default:
                BottomBarItem it2 = (BottomBarItem) p0;
                Bb.n_2.e(it2, "it");
                // An unselected item leaves the holder unchanged; this branch never writes false.
                if (it2.selected) {
                    result.setValue(Boolean.TRUE);
                }
                break;
        }
        return lb.B_2.a;
    }
}
