/*
 * Builds the WebView for a given Context or reuses a cached one. A cached view from cachedWebView
 * is detached from its old parent and used as it is. Otherwise a new view is configured, given
 * cookies when enabled, and wired to a chrome client, an AppWebViewClient and a download handler.
 * It is then either loaded from config.url or restored from savedState, and finally passed to
 * onViewReady. On both paths an EvaluateJsCoroutine is launched in scope, and the view is stored
 * in webViewRef before it is returned.
 */
package app.webview2;

import app.ui.components.ComponentLambda;
import app.ui.components.WebViewUiHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import app.analytics.ContentTracker;
import app.webview.WebViewConfigurer;
import app.webview.GeneralWebChromeClient;
import app.nav.result.NavResultHandle;

public final class WebViewFactory implements Ab.l_2 {
    public final Ab.a_2 cachedWebView;
    public final Mb.B_2 scope;
    public final WebViewConfig webSettings;
    public final Ab.l_2 clientCallback;
    public final WebViewUiHandler chromeHandler;
    public final Bundle savedState;
    public final Ab.l_2 onViewReady;
    public final WebViewState navigationState;
    public final Ab.q_2 onNavigate;
    public final Ab.l_2 onShouldOverride;
    public final MutableState loadingUrl;
    public final MutableState isLoading;
    public final MutableState showError;
    public final Ab.l_2 onResourceError;
    public final Bb.k onEvent;
    public final Bb.k onFirstAction;
    public final Bb.k onSecondAction;
    public final Ab.l_2 onError;
    public final ContentTracker urlHandler;
    public final Ab.p_2 onDownload;
    public final NavResultHandle stateSaver;
    public final MutableState webViewRef;

    public WebViewFactory(Ab.a_2 cachedWebView, Mb.B_2 scope, WebViewConfig webSettings, Ab.l_2 clientCallback,
            WebViewUiHandler chromeHandler, Bundle savedState, Ab.l_2 onViewReady, WebViewState navigationState,
            Ab.q_2 onNavigate, Ab.l_2 onShouldOverride, MutableState loadingUrl, MutableState isLoading, MutableState showError,
            Ab.l_2 onResourceError, Ab.p_2 onEvent, Ab.a_2 onFirstAction, Ab.a_2 onSecondAction, Ab.l_2 onError,
            ContentTracker urlHandler, Ab.p_2 onDownload, NavResultHandle stateSaver, MutableState webViewRef) {
        this.cachedWebView = cachedWebView;
        this.scope = scope;
        this.webSettings = webSettings;
        this.clientCallback = clientCallback;
        this.chromeHandler = chromeHandler;
        this.savedState = savedState;
        this.onViewReady = onViewReady;
        this.navigationState = navigationState;
        this.onNavigate = onNavigate;
        this.onShouldOverride = onShouldOverride;
        this.loadingUrl = loadingUrl;
        this.isLoading = isLoading;
        this.showError = showError;
        this.onResourceError = onResourceError;
        this.onEvent = (Bb.k) onEvent;
        this.onFirstAction = (Bb.k) onFirstAction;
        this.onSecondAction = (Bb.k) onSecondAction;
        this.onError = onError;
        this.urlHandler = urlHandler;
        this.onDownload = onDownload;
        this.stateSaver = stateSaver;
        this.webViewRef = webViewRef;
    }

    @Override
    public final Object invoke(Object obj) {
        Context ctx = (Context) obj;
        Bb.n_2.e(ctx, "context");
        Ab.a_2 cached = this.cachedWebView;
        // cachedWebView is asked on every call. Its result must be a WebView or null, and null
        // means a new view is built.
        WebView webView = (WebView) cached.a();
        Mb.B_2 coroutineScope = this.scope;
        if (webView != null) {
            // キャッシュ済みの WebView は元の親から外して再利用する
            yc.a_2.b_2 tree = yc.a_2.a;
            tree.m("BraneZa");
            tree.g("reuse cached WebView");
            ViewParent parent = webView.getParent();
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // Android refuses to add a view that already has a parent, so the view is first
            // removed from its ViewGroup parent. A parent that is not a ViewGroup is left alone.
            if (group != null) {
                group.removeView(webView);
            }
        } else {
            webView = new WebView(ctx);
            WebViewConfig config = this.webSettings;
            WebViewConfigurer.configure(webView, config.settings.options, this.clientCallback, true, true, 1);
            // Cookies are set only when cookieEnabled is true. All cookies and third-party cookies
            // are accepted for this view, and config.cookieValue is set for config.cookieUrl. All
            // of this happens before the page load below.
            if (config.cookieEnabled) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                cookieManager.setCookie(config.cookieUrl, config.cookieValue);
            }
            // Kind 0 of FeedRouter launches a MediaPermissionGranter for each permission request
            // in the same scope that the client receives.
            FeedRouter feedRouter = new FeedRouter(0, coroutineScope);
            WebViewState state = this.navigationState;
            ComponentLambda componentLambda = new ComponentLambda(4, state);
            WebViewUiHandler uiHandler = this.chromeHandler;
            webView.setWebChromeClient(new GeneralWebChromeClient(feedRouter, componentLambda, uiHandler));
            // The client gets the same loading, error and URL state objects, the scope and this
            // webView, so its updates reach the composable's state.
            webView.setWebViewClient(new AppWebViewClient(ctx, this.onNavigate, this.onShouldOverride, this.loadingUrl,
                    this.isLoading, this.showError, coroutineScope, webView, state, uiHandler, this.onResourceError,
                    (Ab.p_2) this.onEvent, (Ab.a_2) this.onFirstAction, (Ab.a_2) this.onSecondAction, this.onError,
                    this.urlHandler));
            Bundle bundle = this.savedState;
            // savedState must be non-null. An empty bundle loads config.url. Any saved entries
            // restore the previous state instead, and the view then takes focus.
            if (bundle.isEmpty()) {
                yc.a_2.b_2 tree = yc.a_2.a;
                tree.m("BraneZa");
                String url = config.url;
                tree.g("loadUrl: " + url);
                webView.loadUrl(url);
            } else {
                yc.a_2.b_2 tree = yc.a_2.a;
                tree.m("BraneZa");
                tree.g("restoreState");
                webView.restoreState(bundle);
                webView.requestFocus();
                webView.requestFocusFromTouch();
            }
            webView.setDownloadListener(new DownloadHandler(this.onDownload));
            // Only newly built views reach onViewReady. A reused view skips this call.
            this.onViewReady.invoke(webView);
        }
        NavResultHandle navResultHandle = this.stateSaver;
        // This runs for new and reused views alike, so every invoke starts a new
        // EvaluateJsCoroutine.
        y2.b_2.n(coroutineScope, null, null, new EvaluateJsCoroutine(navResultHandle, webView, null), 3);
        // webViewRef is updated last, after the view has been wired up or detached from its old
        // parent.
        this.webViewRef.setValue(webView);
        return webView;
    }
}
