/*
 * LaunchBrowser turns one BrowserOpenAction into a call to one of three injected callbacks, then
 * calls onConsumeRequest. A native-browser open can first start an analytics trace. An
 * in-app-browser open passes the Uri straight through. An app web view open is wrapped in a
 * SectionItem and sent to onNavigateBraneZa. All of this runs inside an effect keyed on the
 * action, so it fires once per distinct action value rather than on every recomposition.
 */
package app.browser

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import navigation.BrowserOpenAction
import navigation.SectionItem
import app.analytics.AnalyticsEventTrackerProvider.LocalAnalyticsEventTracker

/**
 * 공통 브라우저 오픈 처리기.
 * 실제 네비게이션 동작은 콜백으로 주입한다.
 */
@Composable
fun LaunchBrowser(
    browserOpenAction: BrowserOpenAction,
    onLaunchInAppBrowser: (Uri) -> Unit,
    onLaunchNativeBrowser: (Uri) -> Unit,
    onNavigateBraneZa: (SectionItem) -> Unit,
    onConsumeRequest: () -> Unit,
) {
    val analyticsEventTracker = LocalAnalyticsEventTracker.current
    // The effect does not restart when only the callback changes, so wrapping it lets the effect
    // call the newest onConsumeRequest instead of the one captured at launch.
    val currentOnConsumeRequest by rememberUpdatedState(onConsumeRequest)
    // An equal action on recomposition does nothing. A different action cancels any running effect
    // and starts this block again.
    LaunchedEffect(browserOpenAction) {
        when (browserOpenAction) {
            is BrowserOpenAction.OpenByNativeBrowser -> {
                if (browserOpenAction.shouldSendUrlTransitionLog) {
                    // The trace is named by the full URI string, so each distinct URL gets its own
                    // trace name.
                    analyticsEventTracker.startTrace(browserOpenAction.uri.toString())
                }
                onLaunchNativeBrowser(browserOpenAction.uri)
            }
            is BrowserOpenAction.OpenByInAppBrowser -> {
                onLaunchInAppBrowser(browserOpenAction.uri)
            }

            is BrowserOpenAction.OpenByAppWebView -> {
                onNavigateBraneZa(
                    SectionItem(
                        uriString = browserOpenAction.uri,
                        isWebViewFullscreen = browserOpenAction.isFullScreen
                    )
                )
            }
        }
        // 요청 소비 통지
        currentOnConsumeRequest()
    }
}
