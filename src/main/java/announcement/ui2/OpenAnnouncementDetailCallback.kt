/*
 * Serializable reply pairing a request id with the id of the announcement detail that was opened.
 */
package announcement.ui2

import app.support.DensityUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class OpenAnnouncementDetailCallback(
    val requestId: String,
    val success: Success
) : AnnouncementHolder<OpenAnnouncementDetailCallback.Success> {
    /**
     * Encodes with the generated serializer and default Json, then passes the text through
     * DensityUtils.formatJson.
     */
    override fun toJson(): String =
        DensityUtils.formatJson(Json.encodeToString(serializer(), this))

    @Serializable
    data class Success(val announcementDetailId: String)
}
