/*
 * Reply to a getInitialData request, echoing its requestId and carrying a Success payload that
 * label() serializes to JSON for the callback.
 */
package announcement.ui2

import app.model.web.AdditionalHeader
import app.support.toCallbackPayload
import app.webview.PlatformInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.jaldavan.aquavast.feature.announcement.ui.InitialDataCallback")
data class InitialDataCallback(
    val requestId: String,
    val success: Success,
) : AnnouncementHolder<InitialDataCallback.Success> {

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.announcement.ui.InitialDataCallback.Success")
    data class Success(
        val token: String,
        val platformInfo: PlatformInfo,
        val safeAreaInset: SafeAreaInset,
        val additionalHeaders: List<AdditionalHeader>? = null,
    )

    /**
     * The default Json skips properties equal to their defaults, so a null additionalHeaders is
     * left out of the encoded object.
     */
    override fun label(): String {
        return Json.encodeToString(serializer(), this).toCallbackPayload()
    }
}
