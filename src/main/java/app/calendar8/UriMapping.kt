/*
 * Turns a description link segment into the browser action that opens it, chosen by the segment's
 * link type.
 */
package app.calendar8

import android.net.Uri
import navigation.BrowserOpenAction
import navigation.BrowserOpenAction.OpenByInAppBrowser
import navigation.BrowserOpenAction.OpenByNativeBrowser
import navigation.BrowserOpenAction.OpenByBraneZa
import schedule.DescriptionSegment
import schedule.DescriptionSegment.BrowserType.EXTERNAL_BROWSER
import schedule.DescriptionSegment.BrowserType.IN_APP_BROWSER
import schedule.DescriptionSegment.BrowserType.WEBVIEW_FULLSCREEN
import schedule.DescriptionSegment.BrowserType.WEBVIEW_NORMAL

/**
 * The when covers every browser type, so adding a type will not compile until this when handles
 * it. Only the external browser case sets the transition-log flag, and the two webview cases
 * differ only in isFullScreen.
 */
fun DescriptionSegment.LinkSegment.toUiModel(): BrowserOpenAction = when (linkType) {
    EXTERNAL_BROWSER -> OpenByNativeBrowser(shouldSendUrlTransitionLog = true, Uri.parse(uri))
    IN_APP_BROWSER -> OpenByInAppBrowser(Uri.parse(uri))
    WEBVIEW_NORMAL -> OpenByBraneZa(isFullScreen = false, Uri.parse(uri))
    WEBVIEW_FULLSCREEN -> OpenByBraneZa(isFullScreen = true, Uri.parse(uri))
}
