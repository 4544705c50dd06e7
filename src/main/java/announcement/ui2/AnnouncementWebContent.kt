/*
 * Shows an announcement web page inside a Compose screen, and raises a confirmation dialog when
 * the page asks to open a real event. The click callback writes an OpenRealEventByWebView into
 * saveable state. The next recomposition sees it as non-null and shows OpenActionDialog, whose
 * dismissal clears the state again.
 */
package announcement.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import navigation.OpenAction
import app.session.OpenActionDialog
import app.ui2.rememberWindowInsetsPx
import app.webview.ItemSource

@Composable
internal fun AnnouncementWebContent(
    url: String, analytics: ItemSource<*>, paddingValues: PaddingValues,
) {
    val insetsPx by rememberWindowInsetsPx(WindowInsets.safeDrawing)
    // Recomputed only when the insets change; the top inset is not passed on to the page.
    val contentPadding = remember(insetsPx) {
        WebContentPadding(insetsPx.left, insetsPx.bottom, insetsPx.right)
    }
    // Saveable so that a pending dialog survives recreation of the screen.
    val pendingNavTarget = rememberSaveable { mutableStateOf<OpenAction.OpenRealEventByWebView?>(null) }
    val pendingAction = pendingNavTarget.value
    if (pendingAction != null) {
        val onUriClick = remember { NoOpUriHandler }
        // Keyed on the state holder so the same lambda is reused across recompositions.
        val onDismiss = remember(pendingNavTarget) { { pendingNavTarget.value = null } }
        OpenActionDialog(pendingAction, onUriClick, analytics, onDismiss)
    }
    // Writing into pendingNavTarget is the only way this screen opens the dialog.
    val onOpenRealEvent = remember(pendingNavTarget) { RequestOpenRealEventFunction(pendingNavTarget) }
    AnnouncementWebView(
        url = url, modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues), contentPadding = contentPadding, onOpenRealEvent = onOpenRealEvent
    )
}
