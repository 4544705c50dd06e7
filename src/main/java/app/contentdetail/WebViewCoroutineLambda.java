/*
 * Two-argument callback that, given a WebView and an Mb.B_2, hands them with its captured model,
 * view model, three no-argument callbacks, onPageLoaded and HandlerLambda to
 * ViewerScreenKt.observeJsBridgeEvents$default.
 */
package app.contentdetail;

import android.webkit.WebView;
import app.ui.components.HandlerLambda;
import app.webview.ItemSource;

public final class WebViewCoroutineLambda implements Ab.p_2 {
    public final ContentUiModel webState;
    public final ContentDetailViewModel viewModel;
    public final Ab.a_2 onBack;
    public final Ab.a_2 onForward;
    public final Ab.a_2 onReload;
    public final Ab.l_2 onPageLoaded;
    public final HandlerLambda request;

    public WebViewCoroutineLambda(ContentUiModel contentUiModel, ContentDetailViewModel contentDetailViewModel, Ab.a_2 function0, Ab.a_2 function02, Ab.a_2 function03, Ab.l_2 function1, HandlerLambda handlerLambda) {
        this.webState = contentUiModel;
        this.viewModel = contentDetailViewModel;
        this.onBack = function0;
        this.onForward = function02;
        this.onReload = function03;
        this.onPageLoaded = function1;
        this.request = handlerLambda;
    }

    @Override
    public final Object invoke(Object webView, Object coroutineScope) {
        WebView webView2 = (WebView) webView;
        Mb.B_2 coroutineScope2 = (Mb.B_2) coroutineScope;
        Bb.n_2.e(webView2, "webView");
        Bb.n_2.e(coroutineScope2, "coroutineScope");
        ContentUiModel contentUiModel = this.webState;
        // The view model is cast to ItemSource at the call; if ContentDetailViewModel does not
        // implement it, invoke throws ClassCastException.
        ContentDetailViewModel contentDetailViewModel = this.viewModel;
        HandlerLambda handlerLambda = this.request;
        // The last two arguments are null, and the WebView and scope come after the callbacks,
        // unlike the order in which invoke received them.
        ViewerScreenKt.observeJsBridgeEvents$default(contentUiModel, (ItemSource) contentDetailViewModel, this.onBack, this.onForward, this.onReload, this.onPageLoaded, handlerLambda, webView2, coroutineScope2, null, null);
        return lb.B_2.a;
    }
}
