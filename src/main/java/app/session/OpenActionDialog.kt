package app.session

import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import app.announcement.AnnouncementId
import app.webview.ItemSource
import navigation.OpenAction

/**
 * Asks before a page's link leaves it. OK closes the dialog and opens [action]: an announcement
 * through [onUriClick], an event page through the screen's URI handler ([LocalUriHandler]). The
 * callers hand their [analytics] source along; the dialog reports nothing of its own.
 */
@Composable
fun OpenActionDialog(
    action: OpenAction,
    onUriClick: (AnnouncementId, Uri) -> Unit,
    analytics: ItemSource<*>,
    onDismiss: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.open_action_message)) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                when (action) {
                    is OpenAction.OpenAnnouncementByBraneZa -> onUriClick(action.announcementId, action.uri)
                    is OpenAction.OpenAnnouncementByWebView -> onUriClick(action.announcementId, action.uri)
                    is OpenAction.OpenRealEventByBraneZa -> uriHandler.openUri(action.uri.toString())
                    is OpenAction.OpenRealEventByWebView -> uriHandler.openUri(action.url.toString())
                }
            }) { Text(stringResource(R.string.dialog_ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
    )
}
