package app.webview2;

import android.webkit.DownloadListener;

public final class DownloadHandler implements DownloadListener {
    public final Ab.p_2 listener;

    public DownloadHandler(Ab.p_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        // url and mimeType must not be null. userAgent, contentDisposition and contentLength are
        // dropped.
        Bb.n_2.b(url);
        Bb.n_2.b(mimeType);
        this.listener.invoke(url, mimeType);
    }
}
