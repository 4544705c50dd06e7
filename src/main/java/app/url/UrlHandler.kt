package app.url

import android.net.Uri
import app.braneza.UrlTarget
import app.ui.components.SwitchActionFunction
import navigation.SectionItem

/**
 * Hands an address a web view page navigates to ([UrlClassifier]'s kind) to the web view's
 * callback for it; true when the app took it, false when the page loads it itself.
 *
 * A content link opens the content's detail ([onUrlRequest]); the app's pages and other addresses
 * load in the page. No address kind reaches the other callbacks the client keeps ([onFirstAction]
 * the favourite IP setting, [onSecondAction] the notification settings, [onResourceError] a new
 * web view, [onAppLaunch] outside the app, [actionHandler] a widget): the app names no address
 * for them (its routes for them have no web link).
 */
object UrlHandler {
    fun handle(
        type: UrlTarget,
        onResourceError: (SectionItem) -> Unit,
        onUrlRequest: (String, UrlRequest) -> Unit,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onAppLaunch: (Uri) -> Unit,
        actionHandler: SwitchActionFunction,
        onDirectory: ((Uri) -> Unit)?,
        onFavorite: (() -> Unit)?,
    ): Boolean = when (type) {
        is UrlTarget.ContentDetail -> {
            onUrlRequest(type.contentId, type.extras)
            true
        }
        is UrlTarget.AppPage, is UrlTarget.OtherPage -> false
    }
}
