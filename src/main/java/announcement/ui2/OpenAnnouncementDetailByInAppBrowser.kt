/*
 * Message with "method" openAnnouncementDetailByInAppBrowser, giving an announcement detail's ID
 * and URL to open in an in-app browser.
 */
package announcement.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("openAnnouncementDetailByInAppBrowser")
data class OpenAnnouncementDetailByInAppBrowser(
    val announcementDetailId: String,
    val announcementDetailUrl: String,
) : MethodMessage()
