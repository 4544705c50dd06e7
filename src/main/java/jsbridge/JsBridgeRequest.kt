package jsbridge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A request that a web page posts through the JS bridge (JsBridgeEndpoint.postMessage): a JSON
 * object whose "type" names the request, with the page's requestId that the answer
 * (BraneZaJsBridgeCallback) carries back.
 */
@Serializable
sealed interface JsBridgeRequest {
    val requestId: String

    @Serializable @SerialName("GetInitialData")
    data class GetInitialData(override val requestId: String, val isAccessTokenRequired: Boolean = false) : JsBridgeRequest

    @Serializable @SerialName("GetSafeAreaInset")
    data class GetSafeAreaInset(override val requestId: String) : JsBridgeRequest

    @Serializable @SerialName("GetAccount")
    data class GetAccount(override val requestId: String) : JsBridgeRequest

    @Serializable @SerialName("GetNotificationSettings")
    data class GetNotificationSettings(override val requestId: String) : JsBridgeRequest

    @Serializable @SerialName("GetPermissionStatuses")
    data class GetPermissionStatuses(override val requestId: String) : JsBridgeRequest

    @Serializable @SerialName("RequestRuntimePermission")
    data class RequestRuntimePermission(override val requestId: String, val permission: String) : JsBridgeRequest

    @Serializable @SerialName("RequestAccessToken")
    data class RequestAccessToken(override val requestId: String) : JsBridgeRequest

    @Serializable @SerialName("RequestOneTimeToken")
    data class RequestOneTimeToken(override val requestId: String, val clientId: String) : JsBridgeRequest

    @Serializable @SerialName("RequestRedeemCouponCode")
    data class RequestRedeemCouponCode(override val requestId: String, val couponCode: String) : JsBridgeRequest

    @Serializable @SerialName("GetCouponRights")
    data class GetCouponRights(override val requestId: String, val rightGroupId: String) : JsBridgeRequest

    @Serializable @SerialName("RequestConsumeCoupon")
    data class RequestConsumeCoupon(
        override val requestId: String,
        val userRightId: String,
        val consumeRequestId: String,
    ) : JsBridgeRequest

    @Serializable @SerialName("RequestContentShare")
    data class RequestContentShare(override val requestId: String, val contentId: String) : JsBridgeRequest

    @Serializable @SerialName("SetFavoriteStatus")
    data class SetFavoriteStatus(override val requestId: String, val contentId: String, val isFavorite: Boolean) : JsBridgeRequest

    @Serializable @SerialName("SetCanTakeScreenshot")
    data class SetCanTakeScreenshot(override val requestId: String, val canTakeScreenshot: Boolean) : JsBridgeRequest

    @Serializable @SerialName("StartSoundUDCapture")
    data class StartSoundUDCapture(override val requestId: String) : JsBridgeRequest

    /** An analytics event of the page, logged as it is; it gets no answer. */
    @Serializable @SerialName("ReportEvent")
    data class ReportEvent(override val requestId: String = "", val eventId: String, val payload: String) : JsBridgeRequest

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The request in a posted message; a message of no known type throws SerializationException. */
        fun parse(message: String): JsBridgeRequest = json.decodeFromString(serializer(), message)
    }
}
