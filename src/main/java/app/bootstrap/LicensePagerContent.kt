/*
 * Draws one pager page chosen by the tab at that page index. The first two tabs show a LazyColumn
 * of rows spaced 24dp apart, built from the state's javaScriptLibraries or licenses lists. The
 * third tab fills a Box with a WebView made by WebViewFactory from the state and the inspection
 * mode flag.
 */
package app.bootstrap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

internal class LicensePagerContent(
    private val tabs: List<LicenseState.Tab>,
    private val state: LicenseState,
) {
    @Composable
    fun invoke(scope: Any, page: Int) {
        // A page index outside tabs throws before any content is drawn.
        when (tabs[page]) {
            LicenseState.Tab.FIRST -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each row gets its own wrapper over the same list whose size set the row count,
                // so every index passed in is in range.
                items(state.javaScriptLibraries.size) { index ->
                    LicenseItemsContent(state.javaScriptLibraries).invoke(this, index)
                }
            }
            LicenseState.Tab.SECOND -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                items(state.licenses.size) { index ->
                    LicenseItemsContentVariant(state.licenses).invoke(this, index)
                }
            }
            LicenseState.Tab.THIRD -> Box(modifier = Modifier.fillMaxSize()) {
                val isInspectionMode = LocalInspectionMode.current
                // The view factory is recreated only when its inputs change.
                val factory = remember(isInspectionMode, state) {
                    WebViewFactory(isInspectionMode, state)
                }
                // AndroidView runs the factory once, when the view is first created. The cast
                // throws if WebViewFactory returns anything other than a WebView.
                AndroidView(
                    factory = { context -> factory.invoke(context) as android.webkit.WebView },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
