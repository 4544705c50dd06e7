/*
 * Builds a WebView from a Context handed in as the single argument. In sandboxed mode the view is
 * returned as created. Otherwise file access is turned on and, when the license state supplies a
 * third-page address, that page is loaded into the view.
 */
package app.bootstrap;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewFactory implements Function1 {
    public final boolean sandboxed;
    public final LicenseState config;

    public WebViewFactory(boolean sandboxed, LicenseState config) {
        this.sandboxed = sandboxed;
        this.config = config;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast comes before the null check, so a non-Context argument fails here with
        // ClassCastException.
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        WebView webView = new WebView(context);
        if (!sandboxed) {
            WebSettings settings = webView.getSettings();
            settings.setAllowFileAccess(true);
            String url = config.getPage3Url();
            // Nothing is loaded until the third page's address is known.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
        return webView;
    }
}
