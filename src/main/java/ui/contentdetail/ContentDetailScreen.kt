package ui.contentdetail

import analytics.ScreenName
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.NotificationSettingRepository
import callbacks.WebLoadJob
import feedback.observeFeedback
import app.calendar9.NavigateByRouteAdapter
import router.AppRouter
import navigation.SectionItem
import theme.LocalColor
import webview.getFocusedWebView
import webview.showAnimatedView
import webviewmodel.WebViewViewModel

/**
 * Each parameter gets a 3-bit slot in dirty: 0x4 at its offset means changed, 0x2 means unchanged.
 * For example, pageTitle unchanged gives 0x2 and url unchanged gives 0x10.
 */
fun ContentDetailScreen(
    pageTitle: String,
    url: String,
    showTopBar: Boolean,
    onNavigationUp: () -> Unit,
    onNavigateNewBraneZa: (SectionItem) -> Unit,
    messages: NavigateByRouteAdapter,
    uiState: NotificationSettingRepository,
    webViewClient: WebLoadJob,
    appRouter: AppRouter,
    screenName: ScreenName,
    viewModel: WebViewViewModel,
    restartGroup: Composer,
    changed: Int,
) {
    val currentComposer: Composer = restartGroup.startRestartGroup(0x668ef87a)
    val dirty = changed or
            (if (currentComposer.changed(pageTitle)) 0x4 else 0x2) or
            (if (currentComposer.changed(url)) 0x20 else 0x10) or
            (if (currentComposer.changed(showTopBar)) 0x100 else 0x80) or
            (if (currentComposer.changedInstance(onNavigationUp)) 0x800 else 0x400) or
            (if (currentComposer.changedInstance(onNavigateNewBraneZa)) 0x4000 else 0x2000) or
            (if (currentComposer.changedInstance(messages)) 0x20000 else 0x10000) or
            (if (currentComposer.changedInstance(uiState)) 0x100000 else 0x80000) or
            (if (currentComposer.changedInstance(webViewClient)) 0x800000 else 0x400000) or
            (if (currentComposer.changedInstance(appRouter)) 0x4000000 else 0x2000000) or
            (if (currentComposer.changed(screenName)) 0x20000000 else 0x10000000)
    // The eleventh parameter does not fit in the first int, so its bits start over in dirty1.
    val dirty1 = 0x8 or (if (currentComposer.changedInstance(viewModel)) 0x4 else 0x2)
    // 0x12492492 means all ten slots report unchanged. Skipping needs that, viewModel unchanged in
    // dirty1 too, and a skipping composer.
    if ((dirty and 0x12492493) == 0x12492492 && (dirty1 and 0x3) == 2 && currentComposer.skipping) {
        currentComposer.skipToGroupEnd()
    } else {
        currentComposer.startDefaults()
        // Bit 0 of changed is set by the restart lambda below. It marks defaults as already
        // resolved on recomposition.
        if ((changed and 0x1) != 0 && !currentComposer.defaultsInvalid) {
            currentComposer.skipToGroupEnd()
        }
        currentComposer.endDefaults()
        // Passed on as a State object rather than its value, so the read happens inside the body
        // slot.
        val uiState1 = p2.b_2.b(viewModel.uiState, currentComposer)
        val webView = getFocusedWebView(currentComposer)
        // Shifts screenName's slot down to the first parameter position. For example, unchanged
        // 0x10000000 shr 27 = 0x2.
        observeFeedback(
            screenName = screenName,
            composer = currentComposer,
            changed = dirty shr 0x1b and 0xe,
        )

        // Box node that hosts the scaffold and the web view
        val measurePolicy = E.g_2.d(p0.c_2.a_2.a, false)
        val compositeKeyHash = currentComposer.compoundKeyHash
        val localMap = currentComposer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.c(Modifier, currentComposer)
        val nodeConstructor = N0.g_2.a_2.b_5
        // A node is created only while inserting; otherwise the existing one is reused.
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(nodeConstructor)
        } else {
            currentComposer.useNode()
        }
        d0.n1_2.b(N0.g_2.a_2.e, currentComposer, measurePolicy)
        d0.n1_2.b(N0.g_2.a_2.d_4, currentComposer, localMap)
        val setCompositeKeyHash = N0.g_2.a_2.f
        // The key hash is written only on insert or when it differs from the remembered one, to
        // avoid redundant writes.
        if (currentComposer.inserting || currentComposer.rememberedValue() != compositeKeyHash) {
            B1.b_2.e(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
        }
        d0.n1_2.b(N0.g_2.a_2.c_6, currentComposer, materializedModifier)

        currentComposer.startReplaceGroup(1280104547)
        val appColors = currentComposer.consume(LocalColor)
        currentComposer.endReplaceGroup()
        val containerColor = appColors.common.background

        // Without the top bar the content also avoids the display cutout
        val contentWindowInsets: E.g0_2
        if (showTopBar) {
            currentComposer.startReplaceGroup(1783322393)
            val insetsHolder = E.j0_2.a_2.c(currentComposer)
            currentComposer.endReplaceGroup()
            contentWindowInsets = insetsHolder.c
        } else {
            currentComposer.startReplaceGroup(1783376922)
            val insetsHolder = E.j0_2.a_2.c(currentComposer)
            val insetsHolder1 = E.j0_2.a_2.c(currentComposer)
            val unionInsets = E.b0_2(insetsHolder.g, insetsHolder1.c)
            currentComposer.endReplaceGroup()
            contentWindowInsets = unionInsets
        }

        // Both slots get the same webView and viewModel, so the navigation bar and the page act on
        // one web view.
        a0.e3_2.a(
            null,
            l0.e_2.c(
                0x48ea1b04,
                WebNavigationControls(
                    showControls = showTopBar,
                    viewModel = webView,
                    reloader = viewModel,
                    onClose = onNavigationUp,
                ),
                currentComposer,
            ),
            null,
            null,
            null,
            0,
            containerColor,
            0L,
            contentWindowInsets,
            l0.e_2.c(
                0x10f4c6cf,
                ContentDetailBodyContent(
                    viewModel = webView,
                    reloader = viewModel,
                    pageTitle = pageTitle,
                    showTopBar = showTopBar,
                    url = url,
                    onBack = onNavigationUp,
                    onNavigateNewWebView = onNavigateNewBraneZa,
                    messages = messages,
                    uiState = uiState,
                    webViewClient = webViewClient,
                    appRouter = appRouter,
                    navigator = uiState1,
                ),
                currentComposer,
            ),
            currentComposer,
            805306416,
            0x00bd,
        )
        // The cast throws if view.value is null or not a View.
        showAnimatedView(
            view = webView.view.value as View,
            modifier = null,
            composer = currentComposer,
            changed = 0x0,
        )
        // Closes the node opened by startReusableNode. These calls must stay paired.
        currentComposer.endNode()
    }
    // endRestartGroup returns null when nothing read in this scope can invalidate it. Restarts
    // pass changed or 0x1 so the defaults block is skipped.
    currentComposer.endRestartGroup()?.updateScope { composer, _ ->
        ContentDetailScreen(
            pageTitle = pageTitle,
            url = url,
            showTopBar = showTopBar,
            onNavigationUp = onNavigationUp,
            onNavigateNewBraneZa = onNavigateNewBraneZa,
            messages = messages,
            uiState = uiState,
            webViewClient = webViewClient,
            appRouter = appRouter,
            screenName = screenName,
            viewModel = viewModel,
            restartGroup = composer,
            changed = changed or 0x1,
        )
    }
}
