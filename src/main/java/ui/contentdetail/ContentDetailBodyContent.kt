/*
 * Works as a composable content lambda that receives padding from its host and draws
 * WebViewScreenContent with the stored page state, view model, title, URL and callbacks. Each call
 * first decides whether it can reuse the previous output. If not, it builds a modifier from the
 * padding and reads the navigator's current value. It keeps an ActionDispatcher over appRouter and
 * reloader in a remembered slot, so the same instance survives recompositions until either of
 * those changes.
 */
package ui.contentdetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import callbacks.NotificationSettingRepository
import callbacks.WebLoadJob
import app.callback.ActionDispatcher
import app.calendar9.NavigateByRouteAdapter
import router.AppRouter
import navigation.SectionItem
import app.webview2.WebViewScreenContent
import app.webview2.WebViewState
import webviewmodel.WebViewViewModel

class ContentDetailBodyContent(
    val viewModel: WebViewState,
    val reloader: WebViewViewModel,
    val pageTitle: String,
    val showTopBar: Boolean,
    val url: String,
    val onBack: () -> Unit,
    val onNavigateNewWebView: (SectionItem) -> Unit,
    val messages: NavigateByRouteAdapter,
    val uiState: NotificationSettingRepository,
    val webViewClient: WebLoadJob,
    val appRouter: AppRouter,
    val navigator: State<WebViewViewModel.UiState>,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        p1: PaddingValues,
        p2: Composer,
        p3: Int,
    ) {
        // If the caller left the bits for p1 unset, the composer is asked whether p1 changed, and
        // 0x4 (changed) or 0x2 (same) is merged in. For example, p3 = 0x10 with unchanged padding
        // gives dirty = 0x12.
        val dirty = if ((p3 and 0x6) == 0) p3 or (if (p2.changed(p1)) 0x4 else 0x2) else p3
        // Skips only when the masked bits equal 18, as in the 0x12 example, and the composer is
        // skipping. Any change to the padding, or an unset 0x10 bit, forces a redraw.
        if ((dirty and 0x13) != 18 || !p2.skipping) {
            val modifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.c, p1)
            // Reading the State here subscribes this lambda, so a new navigator value recomposes
            // it.
            val navigatorValue = navigator.value
            p2.startReplaceGroup(-101700659)
            // `or` rather than `||` makes both comparisons run on every pass, which keeps the
            // composer's stored slots in the same order.
            val invalid = p2.changed(appRouter) or p2.changedInstance(reloader)
            var onNavigate = p2.rememberedValue()
            if (invalid || onNavigate === Composer.Empty) {
                // Rebuilt whenever the router or reloader changes, so the dispatcher never holds
                // stale references.
                onNavigate = ActionDispatcher(2, appRouter, reloader)
                p2.updateRememberedValue(onNavigate)
            }
            p2.endReplaceGroup()
            WebViewScreenContent(
                viewModel = viewModel,
                reloader = reloader,
                navigator = navigatorValue,
                title = pageTitle,
                needToShowTopBar = showTopBar,
                baseUrl = url,
                onBack = onBack,
                onNavigateNewWebView = onNavigateNewWebView,
                messages = messages,
                uiState = uiState,
                webViewClient = webViewClient,
                onNavigate = onNavigate as ActionDispatcher,
                modifier = modifier,
                composer = p2,
                changed = 0x240,
                defaults = 0x0,
            )
        } else {
            // Leaves the previously composed content in place.
            p2.skipToGroupEnd()
        }
    }
}
