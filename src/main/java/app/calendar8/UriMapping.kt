package app.calendar8

import android.net.Uri
import navigation.BrowserOpenAction
import navigation.BrowserOpenAction.OpenByInAppBrowser
import navigation.BrowserOpenAction.OpenByNativeBrowser
import navigation.BrowserOpenAction.OpenByOfficialWebView
import schedule.DescriptionSegment
import schedule.DescriptionSegment.LinkType.OFFICIAL_OHTER
import schedule.DescriptionSegment.LinkType.OFFICIAL_OPPO
import schedule.DescriptionSegment.LinkType.OHTER
import schedule.DescriptionSegment.LinkType.OPPO

/**
 * Exhaustive over LinkType, so a new link type fails compilation until it is mapped here.
 */
fun DescriptionSegment.LinkSegment.toUiModel(): BrowserOpenAction = when (linkType) {
    OPPO -> OpenByNativeBrowser(isHidden = true, Uri.parse(uri))
    OHTER -> OpenByInAppBrowser(Uri.parse(uri))
    // The two official types differ only in the isHiddenUrl flag.
    OFFICIAL_OPPO -> OpenByOfficialWebView(isHiddenUrl = false, Uri.parse(uri))
    OFFICIAL_OHTER -> OpenByOfficialWebView(isHiddenUrl = true, Uri.parse(uri))
}
