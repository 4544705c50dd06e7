/*
 * Builds the localized help page address and shows it in the announcement web view, using the flow
 * view model as the event source. Web messages go through webMessageHandler, which can set
 * dialogState. A non-null value shows OpenActionDialog, and dismissing the dialog clears it. Page
 * events and real-event requests are ignored on this screen.
 */
package announcement.ui2

import android.content.Context
import android.net.Uri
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.announcement.AnnouncementId
import app.environment.LocalLocaleResolver
import navigation.OpenAction
import app.session.OpenActionDialog
import app.ui2.rememberWindowInsetsPx
import app.webview.ItemSource

@Composable
internal fun HelpWebViewContent(
    context: Context,
    viewModel: AnnouncementFlowViewModel,
    onUriClick: (AnnouncementId, Uri) -> Unit,
    analytics: ItemSource,
    paddingValues: PaddingValues,
) {
    // Used as a path segment of the help address. appendPath encodes it, while the help path
    // resource is appended already encoded, so slashes in that resource stay separators.
    val language = LocalLocaleResolver.current.getLanguage()

    val insetsPx by rememberWindowInsetsPx(WindowInsets.safeDrawing)

    // Saveable so a pending dialog survives recreation; it is filled from web messages.
    val dialogState = rememberSaveable { mutableStateOf<OpenAction?>(null) }
    val dialogAction = dialogState.value
    if (dialogAction != null) {
        val onDismiss = remember(dialogState) { { dialogState.value = null } }
        OpenActionDialog(dialogAction, onUriClick, analytics, onDismiss)
    }

    val contentPadding = remember(insetsPx) {
        WebContentPadding(insetsPx.left, insetsPx.bottom, insetsPx.right)
    }
    // Passed to webMessageHandler so the handler can act on the current lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current

    // UriBuilderを使う
    val uriString =
        Uri.parse(context.getString(R.string.url_help)).buildUpon().appendPath(language) // ロケール対応
            .appendEncodedPath(context.getString(R.string.url_path_help)).build().toString()

    AnnouncementWebView(
        url = uriString,
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        onPageEvent = remember { {} },
        onWebMessage = remember(lifecycleOwner, viewModel, dialogState) {
            // Rebuilt only when the owner, the view model or the dialog state holder changes.
            webMessageHandler(lifecycleOwner, viewModel, dialogState)
        },
        eventSource = viewModel,
        contentPadding = contentPadding,
        onOpenRealEvent = remember { {} },
    )
}
