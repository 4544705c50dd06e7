/*
 * Handles three kinds of input with three captured objects whose classes depend on the type. Type
 * 0 opens a SpotTicket's target, type 1 answers announcement MethodMessage requests, and any other
 * type builds the feed WebView from a Context. The captured values are cast per branch, so a
 * mismatch with the type throws ClassCastException on invoke. Type 0 returns lb.B_2.a, type 1
 * returns whether the message was recognised, and the rest return the configured WebView.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import analytics.ContentType;
import analytics.ScreenName;
import announcement.ui2.AnnouncementFlowViewModel;
import announcement.ui2.LoadAnnouncementCoroutine;
import announcement.ui2.MethodMessage;
import announcement.ui2.OpenAnnouncementDetailByInAppBrowser;
import announcement.ui2.ShowAnnouncementDetail;
import app.analytics.AnalyticsEventType;
import app.analytics.ContentTracker;
import app.main.ContentNavigator;
import app.calendar9.MainNavActions;
import app.spot.SpotTicket;
import navigation.OpenAction;
import navigation.WebViewPageScreen;
import java.util.Locale;

public final class SpotFunction implements Ab.l_2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * type comes last here but is stored first. For type 0, pass a ContentTracker,
     * ContentNavigator and MainNavActions; for type 1, a LifecycleOwner, AnnouncementFlowViewModel
     * and d0.h0_2; otherwise a Context, a language String and a Locale.
     */
    public SpotFunction(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object argument) {
        boolean handled = true;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.type) {
            case 0:
                SpotTicket spotTicket = (SpotTicket) argument;
                Bb.n_2.e(spotTicket, "ticket");
                AnalyticsEventType eventType = AnalyticsEventType.TICKET_OPEN;
                // The open event is logged before the target is examined. It is therefore recorded
                // even when the target is neither Content nor WebPage and X6.l_2 is thrown.
                ContentTracker.DefaultImpls.logEvent$default((ContentTracker) firstValue, eventType, null, 6);
                SpotTicket.NavigationTarget navigationTarget = spotTicket.navigationType;
                if (navigationTarget instanceof SpotTicket.NavigationTarget.Content) {
                    ((ContentNavigator) secondValue).openContent(((SpotTicket.NavigationTarget.Content) navigationTarget).id, null, null, ContentType.SPOT_TICKET);
                } else if (navigationTarget instanceof SpotTicket.NavigationTarget.WebPage) {
                    SpotTicket.NavigationTarget.WebPage webPage = (SpotTicket.NavigationTarget.WebPage) navigationTarget;
                    String url = webPage.url.toString();
                    Bb.n_2.d(url, "toString(...)");
                    ScreenName.Companion companion = ScreenName.Companion;
                    boolean isFullScreen = webPage.isFullScreen;
                    // Built from the URL string and the full-screen flag of the ticket's target.
                    WebViewPageScreen webViewPageScreen = new WebViewPageScreen(24, url, null, isFullScreen);
                    ((MainNavActions) thirdValue).invoke(webViewPageScreen);
                } else {
                    // Reached for a target that is neither Content nor WebPage.
                    throw new X6.l_2(0);
                }
                return lb.B_2.a;
            case 1:
                MethodMessage methodMessage = (MethodMessage) argument;
                Bb.n_2.e(methodMessage, "jsRequest");
                boolean isShowDetail = methodMessage instanceof ShowAnnouncementDetail;
                d0.h0_2 openActionState = (d0.h0_2) thirdValue;
                // A ShowAnnouncementDetail received while not resumed does nothing, yet still
                // returns true, since handled is left set.
                if (isShowDetail) {
                    // Only open the detail while the screen is resumed.
                    if (((LifecycleOwner) firstValue).getLifecycle().b().compareTo(Lifecycle.State.RESUMED) >= 0) {
                        ShowAnnouncementDetail showAnnouncementDetail = (ShowAnnouncementDetail) methodMessage;
                        String announcementId = showAnnouncementDetail.announcementDetailId;
                        Bb.n_2.e(announcementId, "value");
                        AnnouncementFlowViewModel announcementFlowViewModel = (AnnouncementFlowViewModel) secondValue;
                        announcementFlowViewModel.getClass();
                        String requestId = showAnnouncementDetail.requestId;
                        Bb.n_2.e(requestId, "requestId");
                        // The load is started before the open action is published, passing both
                        // the request id and the announcement id.
                        y2.b_2.n(ViewModelKt.getViewModelScope(announcementFlowViewModel), null, null, new LoadAnnouncementCoroutine(announcementFlowViewModel, requestId, announcementId, null), 3);
                        Uri detailUri = Uri.parse(showAnnouncementDetail.announcementDetailUrl);
                        // Publishes the web-view open request through the state object, paired
                        // with the announcement id.
                        openActionState.setValue(new OpenAction.OpenAnnouncementByWebView(detailUri, announcementId));
                    }
                } else if (methodMessage instanceof OpenAnnouncementDetailByInAppBrowser) {
                    OpenAnnouncementDetailByInAppBrowser openAnnouncementDetailByInAppBrowser = (OpenAnnouncementDetailByInAppBrowser) methodMessage;
                    String browserAnnouncementId = openAnnouncementDetailByInAppBrowser.announcementDetailId;
                    Bb.n_2.e(browserAnnouncementId, "value");
                    // Unlike the detail branch, this one has no lifecycle check and starts no
                    // load.
                    Uri browserUri = Uri.parse(openAnnouncementDetailByInAppBrowser.announcementDetailUrl);
                    openActionState.setValue(new OpenAction.OpenAnnouncementInAppBrowser(browserUri, browserAnnouncementId));
                } else {
                    // Unrecognised messages return false and change no state.
                    handled = false;
                }
                return Boolean.valueOf(handled);
            default:
                Context context = (Context) argument;
                Bb.n_2.e(context, "it");
                WebView webView = new WebView(context);
                // Colour 0 is fully transparent ARGB, so whatever lies behind the view shows
                // through.
                webView.setBackgroundColor(0);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                // Layer type 2 is View.LAYER_TYPE_HARDWARE.
                webView.setLayerType(2, null);
                // The URL is built from the captured Context, not the Context passed in, which
                // only hosts the WebView.
                Context appContext = (Context) firstValue;
                Bb.n_2.e(appContext, "context");
                String language = (String) secondValue;
                Bb.n_2.e(language, "language");
                Locale locale = (Locale) thirdValue;
                Bb.n_2.e(locale, "deviceLocale");
                String baseUrl = appContext.getString(R.string.feed_web_view_host);
                // appendPath encodes the language as one path segment. appendEncodedPath below
                // adds the path resource as already encoded, so its slashes stay as separators.
                Uri.Builder appendPath = Uri.parse(baseUrl).buildUpon().appendPath(language);
                String path = appContext.getString(R.string.feed_web_view_path);
                Uri.Builder appendEncodedPath = appendPath.appendEncodedPath(path);
                Bb.n_2.d(appendEncodedPath, "appendEncodedPath(...)");
                // Example: language "en" with an en-US locale gives
                // host/en/path?device_locale=en-US, where host and path come from the two string
                // resources.
                Uri.Builder appendQueryParameter = appendEncodedPath.appendQueryParameter("device_locale", locale.toLanguageTag());
                Bb.n_2.d(appendQueryParameter, "appendQueryParameter(...)");
                Uri build = appendQueryParameter.build();
                Bb.n_2.d(build, "build(...)");
                // Loading starts before the view is returned.
                webView.loadUrl(build.toString());
                return webView;
        }
    }
}
