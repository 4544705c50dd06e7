/*
 * Back action for a WebView screen. It reads the view from webViewHolder on each call, so it
 * always acts on the latest WebView.
 */
package app.webview2;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

public final class WebViewBackHandler implements Ab.a_2 {
    public final Ab.a_2 fallback;
    public final MutableState webViewHolder;
    public final MutableState webViewRef;

    public WebViewBackHandler(Ab.a_2 fallback, MutableState webViewHolder, MutableState webViewRef) {
        this.fallback = fallback;
        this.webViewHolder = webViewHolder;
        this.webViewRef = webViewRef;
    }

    @Override
    public final Object a() {
        // 戻れる履歴があれば WebView 内で戻り、無ければ fallback を呼ぶ
        WebView webView = (WebView) this.webViewHolder.getValue();
        Ab.a_2 fallback = this.fallback;
        if (webView != null) {
            if (webView.canGoBack()) {
                // webViewRef is cleared only on this path, right before going back inside the
                // WebView. When there is no view, or the view has no history, webViewRef is left
                // as it was and fallback runs instead.
                this.webViewRef.setValue(null);
                webView.goBack();
            } else {
                fallback.a();
            }
        } else {
            fallback.a();
        }
        return lb.B_2.a;
    }
}
