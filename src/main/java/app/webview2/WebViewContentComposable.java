/*
 * Holds one call of WebViewScreenContent.WebViewContent: its seventeen arguments plus the two
 * $changed masks. When invoked with a Composer, it makes the same call again with those values. It
 * keeps no other state, and each invoke repeats the call exactly, except for the mask adjustment
 * shown below.
 */
package app.webview2;

import app.nav.result.NavResultHandle;

import androidx.compose.runtime.Composer;

public final class WebViewContentComposable implements Ab.p_2 {
    public final int $changed;
    public final int $changed1;
    public final WebViewState navigationState;
    public final WebViewConfig webSettings;
    public final Ab.a_2 onBack;
    public final Ab.l_2 onNavigate;
    public final NavResultHandle viewModel;
    public final Ab.l_2 onEvent;
    public final Ab.p_2 onUrlRequest;
    public final Ab.q_2 onReload;
    public final Ab.a_2 onCloseRequest;
    public final Ab.l_2 onError;
    public final Bb.k onFirstAction;
    public final Bb.k onSecondAction;
    public final Bb.k onBackPressed;
    public final Ab.l_2 onResourceError;
    public final Ab.a_2 onSecondBack;
    public final Ab.l_2 onEventSecond;
    public final androidx.compose.ui.d_2 modifier;

    public WebViewContentComposable(WebViewState navigationState, WebViewConfig webSettings, Ab.a_2 onBack,
            Ab.l_2 onNavigate, NavResultHandle viewModel, Ab.l_2 onEvent, Ab.p_2 onUrlRequest, Ab.q_2 onReload,
            Ab.a_2 onCloseRequest, Ab.l_2 onError, Ab.p_2 onFirstAction, Ab.a_2 onSecondAction,
            Ab.a_2 onBackPressed, Ab.l_2 onResourceError, Ab.a_2 onSecondBack, Ab.l_2 onEventSecond,
            androidx.compose.ui.d_2 modifier, int changed, int changed1) {
        this.navigationState = navigationState;
        this.webSettings = webSettings;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
        this.onUrlRequest = onUrlRequest;
        this.onReload = onReload;
        this.onCloseRequest = onCloseRequest;
        this.onError = onError;
        // Three callbacks are stored as Bb.k and cast back to Ab.p_2 or Ab.a_2 in invoke. Each
        // value passed in must be of both types, otherwise this constructor or invoke throws
        // ClassCastException.
        this.onFirstAction = (Bb.k) onFirstAction;
        this.onSecondAction = (Bb.k) onSecondAction;
        this.onBackPressed = (Bb.k) onBackPressed;
        this.onResourceError = onResourceError;
        this.onSecondBack = onSecondBack;
        this.onEventSecond = onEventSecond;
        this.modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both masks go through A6.g_2.K. The first has its low bit forced on first, so a $changed
        // of 6 is passed as 7, while $changed1 is passed unchanged.
        WebViewScreenContent.WebViewContent(this.navigationState, this.webSettings, this.onBack, this.onNavigate,
                this.viewModel, this.onEvent, this.onUrlRequest, this.onReload, this.onCloseRequest, this.onError,
                (Ab.p_2) this.onFirstAction, (Ab.a_2) this.onSecondAction, (Ab.a_2) this.onBackPressed,
                this.onResourceError, this.onSecondBack, this.onEventSecond, this.modifier, composer,
                A6.g_2.K(this.$changed | 1), A6.g_2.K(this.$changed1));
        return lb.B_2.a;
    }
}
