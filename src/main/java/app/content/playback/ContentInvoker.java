/*
 * Captures every argument of ContentWebViewKt.ContentWebView and replays them, with the composer,
 * when invoked, then returns lb.B_2.a. Invoke adds no logic of its own: fields go into the call in
 * the order they were stored, so the constructor and the call must stay in step.
 */
package app.content.playback;

import androidx.compose.ui.Modifier;

public final class ContentInvoker implements Ab.p_2 {
    public final String url;
    public final boolean javaScriptEnabled;
    public final Ab.l_2 onLoad;
    public final Ab.l_2 onUrlChange;
    public final Ab.p_2 onRefresh;
    public final Ab.a_2 onCancel;
    public final Ab.a_2 onDone;
    public final Ab.a_2 onError;
    public final Ab.p_2 onCreate;
    public final Ab.l_2 onClick;
    public final Modifier modifier;
    public final boolean visible;
    public final String title;
    public final Ab.l_2 onStart;
    public final Ab.l_2 onStop;
    public final Ab.l_2 onNavigate;
    public final Ab.l_2 onCustom;
    /**
     * Passed to A6.g_2.K after OR-ing in 1, so a stored 4 goes in as 5 and a stored 0 as 1.
     */
    public final int changedFlags;
    /**
     * Passed to A6.g_2.K as stored, without the extra low bit that changedFlags gets.
     */
    public final int changedFlags2;
    /**
     * Unlike the other two flag words, handed straight to ContentWebView without going through
     * A6.g_2.K.
     */
    public final int defaultFlags;

    public ContentInvoker(String url, boolean javaScriptEnabled, Ab.l_2 onLoad, Ab.l_2 onUrlChange, Ab.p_2 onRefresh,
            Ab.a_2 onCancel, Ab.a_2 onDone, Ab.a_2 onError, Ab.p_2 onCreate, Ab.l_2 onClick, Modifier modifier,
            boolean visible, String title, Ab.l_2 onStart, Ab.l_2 onStop, Ab.l_2 onNavigate, Ab.l_2 onCustom,
            int changedFlags, int changedFlags2, int defaultFlags) {
        this.url = url;
        this.javaScriptEnabled = javaScriptEnabled;
        this.onLoad = onLoad;
        this.onUrlChange = onUrlChange;
        this.onRefresh = onRefresh;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.onError = onError;
        this.onCreate = onCreate;
        this.onClick = onClick;
        this.modifier = modifier;
        this.visible = visible;
        this.title = title;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onNavigate = onNavigate;
        this.onCustom = onCustom;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        ContentWebViewKt.ContentWebView(url, javaScriptEnabled, onLoad, onUrlChange, onRefresh, onCancel, onDone, onError, onCreate, onClick, modifier, visible, title, onStart, onStop, onNavigate, onCustom, composer, A6.g_2.K(changedFlags | 1), A6.g_2.K(changedFlags2), defaultFlags);
        return lb.B_2.a;
    }
}
