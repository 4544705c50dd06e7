/*
 * Turns a clicked URI into a pending OpenRealEventByWebView with false, which makes
 * AnnouncementWebContent show its dialog.
 */
package announcement.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import navigation.OpenAction

internal class RequestOpenRealEventFunction(
    private val pendingNavTarget: MutableState<OpenAction.OpenRealEventByWebView?>,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        pendingNavTarget.value = OpenAction.OpenRealEventByWebView(false, uri)
    }
}
