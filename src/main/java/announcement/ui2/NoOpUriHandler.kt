/*
 * Callback that ignores the announcement id and URI it receives.
 */
package announcement.ui2

import android.net.Uri
import app.announcement.AnnouncementId

internal object NoOpUriHandler : (AnnouncementId, Uri) -> Unit {
    override fun invoke(p1: AnnouncementId, p2: Uri) {}
}
