/*
 * Adapts WebView download events to a two-argument callback that receives only the URL and MIME
 * type. The user agent, content disposition and length are dropped.
 */
package app.webview2;

import android.webkit.DownloadListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadHandler implements DownloadListener {
    public final Function2 listener;

    public DownloadHandler(Function2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        // A null URL or MIME type throws here, before the listener is called.
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(mimeType);
        this.listener.invoke(url, mimeType);
    }
}
