/*
 * Serializable reply pairing a request id with a token in its success payload.
 */
package announcement.ui2

import app.support.DensityUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class RequestTokenCallback(
    val requestId: String,
    val success: Success
) : AnnouncementHolder<RequestTokenCallback.Success> {
    /**
     * Same encoding path as the other callbacks: generated serializer, default Json, then
     * DensityUtils.formatJson.
     */
    override fun toJson(): String = DensityUtils.formatJson(Json.encodeToString(serializer(), this))

    @Serializable
    data class Success(val token: String)
}
