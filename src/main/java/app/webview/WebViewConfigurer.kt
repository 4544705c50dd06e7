/*
 * Applies one shared set of WebView settings: the view fills its parent, runs JavaScript, shows
 * wide pages zoomed out with pinch zoom but no on-screen buttons, and has a transparent
 * background, while the arguments tune storage, user agent, media, windows, focus and text zoom.
 */
package app.webview

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView

object WebViewConfigurer {
    fun configure(
        view: WebView,
        domStorageEnabled: Boolean = false,
        userAgent: String? = null,
        mediaPlaybackRequiresUserGesture: Boolean = true,
        supportMultipleWindows: Boolean = false,
        callback: ((WebView) -> Unit)? = null,
        focusable: Boolean = false,
        focusableInTouchMode: Boolean = false,
        keepTextZoom: Boolean = true,
    ) {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.settings.javaScriptEnabled = true
        view.settings.useWideViewPort = true
        view.settings.loadWithOverviewMode = true
        view.settings.builtInZoomControls = true
        view.settings.displayZoomControls = false
        view.isFocusable = focusable
        view.isFocusableInTouchMode = focusableInTouchMode
        view.setBackgroundColor(Color.TRANSPARENT)
        view.settings.domStorageEnabled = domStorageEnabled
        // A null agent leaves the WebView's default user agent in place.
        view.settings.userAgentString = userAgent
        view.settings.mediaPlaybackRequiresUserGesture = mediaPlaybackRequiresUserGesture
        view.settings.setSupportMultipleWindows(supportMultipleWindows)
        // Scripts may open windows on their own only when multiple windows are supported.
        view.settings.javaScriptCanOpenWindowsAutomatically = supportMultipleWindows
        // Fix text zoom at 100% unless the current zoom should be kept
        if (keepTextZoom.not()) {
            view.settings.textZoom = 100
        }
        // The callback runs last, so its changes can override any setting above.
        callback?.invoke(view)
    }
}
