/*
 * Holds one call of WebViewScreenContent.WebViewScreen: thirteen arguments plus two $changed
 * masks. When invoked with a Composer, it repeats that call with the stored values.
 */
package app.webview2;

import app.nav.result.NavResultHandle;

import androidx.compose.runtime.Composer;

public final class WebViewScreenComposable implements Ab.p_2 {
    public final int $changed1;
    public final int $changed2;
    public final String flag;
    /**
     * Despite its name, url is a boolean, and it is passed right after the String field flag, in
     * the same order as the constructor.
     */
    public final boolean url;
    public final String userAgent;
    public final Ab.a_2 onBack;
    public final Ab.l_2 onError;
    public final Bb.k onFirstAction;
    public final Bb.k onSecondAction;
    public final Bb.k onEvent;
    public final Ab.l_2 onResourceError;
    public final WebViewState navigationState;
    public final NavResultHandle webViewState;
    public final NavResultHandle.KeyedNavResult webSettingsInfo;
    public final androidx.compose.ui.d_2 modifier;

    public WebViewScreenComposable(WebViewState navigationState, NavResultHandle webViewState,
            NavResultHandle.KeyedNavResult webSettingsInfo, String flag, boolean url, String userAgent,
            Ab.a_2 onBack, Ab.l_2 onError, Ab.p_2 onFirstAction, Ab.a_2 onSecondAction, Ab.a_2 onEvent,
            Ab.l_2 onResourceError, androidx.compose.ui.d_2 modifier, int changed1, int changed2) {
        this.navigationState = navigationState;
        this.webViewState = webViewState;
        this.webSettingsInfo = webSettingsInfo;
        this.flag = flag;
        this.url = url;
        this.userAgent = userAgent;
        this.onBack = onBack;
        this.onError = onError;
        // These three are stored as Bb.k and cast back to Ab types in invoke. The values passed in
        // must be of both types, otherwise a ClassCastException follows.
        this.onFirstAction = (Bb.k) onFirstAction;
        this.onSecondAction = (Bb.k) onSecondAction;
        this.onEvent = (Bb.k) onEvent;
        this.onResourceError = onResourceError;
        this.modifier = modifier;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Ab.a_2 onBack = this.onBack;
        // $changed1 has its low bit forced on before A6.g_2.K, so 4 becomes 5. $changed2 is passed
        // unchanged.
        WebViewScreenContent.WebViewScreen(this.navigationState, this.webViewState, this.webSettingsInfo, this.flag,
                this.url, this.userAgent, onBack, this.onError, (Ab.p_2) this.onFirstAction,
                (Ab.a_2) this.onSecondAction, (Ab.a_2) this.onEvent, this.onResourceError, this.modifier, composer,
                A6.g_2.K(this.$changed1 | 1), A6.g_2.K(this.$changed2));
        return lb.B_2.a;
    }
}
