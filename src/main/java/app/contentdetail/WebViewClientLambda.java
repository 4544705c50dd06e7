/*
 * Two-argument callback that, given a WebView and an Mb.B_2, calls the stored Ab.r_2 with both
 * plus two freshly built handlers: a PreJsBridgeCallbackHandler over onPageFinished, the d0.h0_2
 * state and the StateSetter, and a MoviePlayerJsBridgeHandler over onError, onProgress and the
 * MoviePlayerState.
 */
package app.contentdetail;

import android.webkit.WebView;
import app.content.playback.MoviePlayerState;

public final class WebViewClientLambda implements Ab.p_2 {
    public final Ab.r_2 onLoadRequest;
    public final d0.h0_2 scrollState;
    public final StateSetter navState;
    public final Ab.p_2 onPageFinished;
    public final Ab.l_2 onError;
    public final Ab.l_2 onProgress;
    public final MoviePlayerState webHost;

    public WebViewClientLambda(Ab.r_2 suspendCallback, d0.h0_2 mutableState, StateSetter stateSetter, Ab.p_2 function2, Ab.l_2 function1, Ab.l_2 function12, MoviePlayerState moviePlayerState) {
        this.onLoadRequest = suspendCallback;
        this.scrollState = mutableState;
        this.navState = stateSetter;
        this.onPageFinished = function2;
        this.onError = function1;
        this.onProgress = function12;
        this.webHost = moviePlayerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebView webView = (WebView) obj;
        Mb.B_2 coroutineScope = (Mb.B_2) obj2;
        Bb.n_2.e(webView, "webView");
        Bb.n_2.e(coroutineScope, "coroutineScope");
        // New handler instances are created on every invoke, so each call to onLoadRequest gets
        // its own pair, though they share the same captured callbacks and state.
        this.onLoadRequest.k(webView, coroutineScope, new PreJsBridgeCallbackHandler(this.onPageFinished, this.scrollState, this.navState), new MoviePlayerJsBridgeHandler(this.onError, this.onProgress, this.webHost));
        return lb.B_2.a;
    }
}
