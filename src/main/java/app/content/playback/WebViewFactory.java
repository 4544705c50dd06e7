/*
 * Builds a new WebView from a Context. The view is configured through WebViewConfigurer and given
 * a chrome client fed by progressState. It also gets a ContentWebViewClient wired to the URL,
 * loading, error, back-navigation and page-finished hooks. Finally it is stored in webViewState
 * and returned.
 */
package app.content.playback;

import android.content.Context;
import android.webkit.WebView;
import app.calendar7.StateSetterLambda;
import app.webview.WebViewConfigurer;

public final class WebViewFactory implements Ab.l_2 {
    public final String  url;
    public final boolean javaScriptEnabled;

    public final d0.h0_2 progressState;
    public final Ab.l_2 onUrlChanged;
    public final d0.h0_2 loadingState;
    public final d0.h0_2 errorState;
    public final d0.h0_2 canGoBackState;
    public final Ab.l_2 onPageFinished;
    public final d0.h0_2 webViewState;

    public WebViewFactory(String url, boolean javaScriptEnabled, d0.h0_2 progressState, Ab.l_2 onUrlChanged,
            d0.h0_2 loadingState, d0.h0_2 errorState, d0.h0_2 canGoBackState, Ab.l_2 onPageFinished,
            d0.h0_2 webViewState) {
        this.url = url;
        this.javaScriptEnabled = javaScriptEnabled;
        this.progressState = progressState;
        this.onUrlChanged = onUrlChanged;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.canGoBackState = canGoBackState;
        this.onPageFinished = onPageFinished;
        this.webViewState = webViewState;
    }

    @Override
    public final Object invoke(Object p0) {
        Context context = (Context) p0;
        Bb.n_2.e(context, "context");
        WebView webView = new WebView(context);
        // javaScriptEnabled fills two configure parameters, so both follow the same flag.
        WebViewConfigurer.configure(webView, url, null, javaScriptEnabled, javaScriptEnabled, 275);
        // StateSetterLambda wraps progressState with mode 1 for the chrome client, whose other two
        // slots are left null.
        StateSetterLambda progressSetter = new StateSetterLambda(1, progressState);
        webView.setWebChromeClient(new GeneralWebChromeClient(null, progressSetter, null));
        webView.setWebViewClient(new ContentWebViewClient(onUrlChanged, loadingState, errorState, canGoBackState, onPageFinished));
        yc.a_2.b_2 log = yc.a_2.a;
        log.m("ContentWebView");
        log.a("factory[webView = " + webView + "]");
        // Each call creates a fresh WebView and replaces the holder's value, so code reading
        // webViewState sees the instance built here most recently.
        webViewState.setValue(webView);
        return webView;
    }
}
