/*
 * Defines the result values that native code sends back to a web page through the script bridge,
 * one data class per bridge request. Most results pair the caller's requestId with an optional
 * success payload and an optional Failure. Their label() encodes the object with the default Json
 * instance and hands that text to toJsCallback. OnReceiveSoundUDResult alone builds a script call
 * by hand instead of using JSON. Nested Success classes hold each request's payload and are
 * serialized inside their parent, and each label() depends only on the fields of its own object.
 */
package jsbridge

import app.bridge.toJsCallback
import app.model.web.AdditionalHeader
import announcement.ui2.SafeAreaInset
import app.nintendo.model.Item
import app.webview.EmptySuccess
import app.webview.Failure
import app.webview.Labeled
import app.webview.NintendoAccount as NintendoAccount2
import app.webview.PlatformInfo
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Each implementation has a fully qualified serial name. It is used as the class discriminator
 * only when a value is encoded through this sealed type. label() encodes the concrete class, so
 * its JSON has no type field. Because out V is covariant, any result can be handled as
 * BraneZaJsBridgeCallback<Any>.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback")
sealed interface BraneZaJsBridgeCallback<out V: Any> : Labeled<V> {

    /**
     * Result for a sound capture start request. The default Json does not write a property whose
     * value equals its default. A result holding only a Failure therefore encodes as requestId and
     * error with no success key, and one holding neither encodes as just requestId.
     */
    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.StartSoundUDCaptureResult")
    data class StartSoundUDCaptureResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<StartSoundUDCaptureResult.Success> {
        /**
         * As a data object with no properties it encodes as an empty JSON object, so
         * StartSoundUDCaptureResult("r1", Success) gives {"requestId":"r1","success":{}}.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.StartSoundUDCaptureResult.Success")
        data object Success

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    // Not serialized: the label is a direct script call with the escaped resource id.
    data class OnReceiveSoundUDResult(
        val resourceId: String
    ): BraneZaJsBridgeCallback<EmptySuccess> {
        /**
         * Backslashes are doubled before quotes are escaped. In the other order, the backslash
         * added before each quote would itself be doubled, and the quote would end the string. For
         * example, a\'b becomes a\\'b and then a\\\'b, which the script reads back as a\'b.
         */
        override fun label(): String = """window.aquavast._private.onReceiveSoundUD('${resourceId.replace("\\","\\\\").replace("'","\\'")}');"""
    }

    /**
     * Holds the start-up data a page asks for. As with the other results, success and error are
     * each left out of the JSON while null, and nothing here stops both or neither from being set.
     */
    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetInitialDataResult")
    data class GetInitialDataResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<GetInitialDataResult.Success> {
        /**
         * token and additionalHeaders are left out of the JSON when null. safeAreaInset,
         * localizeInfo and platformInfo have no default and are always written.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetInitialDataResult.Success")
        data class Success(
            val token: String? = null,
            val safeAreaInset: SafeAreaInset,
            val localizeInfo: LocalizeInfo,
            val platformInfo: PlatformInfo,
            val additionalHeaders: List<AdditionalHeader>? = null
        )

        /**
         * country has no default, so a null country is written as "country":null rather than
         * dropped. For example, language "en" with no country encodes as
         * {"language":"en","country":null}.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetInitialDataResult.LocalizeInfo")
        data class LocalizeInfo(
            val language: String,
            val country: String?
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    /**
     * Its single flag has no default, so Success(false) still writes
     * isPersonalPushNotificationEnabled as false instead of dropping it.
     */
    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetNotificationSettingsResult")
    data class GetNotificationSettingsResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<GetNotificationSettingsResult.Success> {
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetNotificationSettingsResult.Success")
        data class Success(
            val isPersonalPushNotificationEnabled: Boolean
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetPermissionStatusesResult")
    data class GetPermissionStatusesResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<GetPermissionStatusesResult.Success> {
        /**
         * The camera and microphone flags have no default, so decoding JSON that lacks either of
         * them fails.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetPermissionStatusesResult.Success")
        data class Success(
            val isCameraPermitted: Boolean,
            val isMicPermitted: Boolean,
            // always encoded and required when decoding, despite the default
            @Required
            val isPhotoLibraryAddPermitted: Boolean = true
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    /**
     * Unlike the other results, error is a body property, so it cannot be passed to the
     * constructor and has to be assigned after the object is created.
     */
    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetSafeAreaInsetResult")
    data class GetSafeAreaInsetResult(
        val requestId: String,
        val success: Success? = null
    ): BraneZaJsBridgeCallback<GetSafeAreaInsetResult.Success> {
        // serialized, but not part of equals, hashCode or toString
        var error: Failure? = null

        /**
         * Insets are plain Ints with no range check, and the encoder writes them in the order top,
         * bottom, right, left.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetSafeAreaInsetResult.Success")
        data class Success(
            val top: Int,
            val bottom: Int,
            val right: Int,
            val left: Int
        )

        /**
         * error is read when label() runs, so assigning it after construction but before this call
         * changes the JSON. copy() goes through the primary constructor, so the copy starts with
         * error null.
         */
        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestRuntimePermissionResult")
    data class RequestRuntimePermissionResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<RequestRuntimePermissionResult.Success> {
        /**
         * isPermitted has no default, so it is written on every success, whether true or false.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestRuntimePermissionResult.Success")
        data class Success(
            val isPermitted: Boolean
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    /**
     * success defaults to Success, and the default Json omits a property equal to its default.
     * SetCanTakeScreenshotResult("r1") therefore encodes as {"requestId":"r1"} with no success
     * key. An error result still keeps success unless success is passed as null.
     */
    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.SetCanTakeScreenshotResult")
    data class SetCanTakeScreenshotResult(
        val requestId: String,
        val success: Success? = Success,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<SetCanTakeScreenshotResult.Success> {
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.SetCanTakeScreenshotResult.Success")
        data object Success {
            /**
             * Prints as the bare name, so the enclosing result prints as
             * SetCanTakeScreenshotResult(requestId=r1, success=Success, error=null).
             */
            override fun toString() = "Success"
        }

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestAccessTokenResult")
    data class RequestAccessTokenResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<RequestAccessTokenResult.Success> {
        /**
         * token has no default and is non-null, so every success writes a token key.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestAccessTokenResult.Success")
        data class Success(
            val token: String
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestOneTimeTokenResult")
    data class RequestOneTimeTokenResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<RequestOneTimeTokenResult.Success> {
        /**
         * The payload key is oneTimeToken, not token as in RequestAccessTokenResult.Success, so
         * the page reads the two results under different keys.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestOneTimeTokenResult.Success")
        data class Success(
            val oneTimeToken: String
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetNintendoAccountResult")
    data class GetNintendoAccountResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<GetNintendoAccountResult.Success> {
        /**
         * An account left null is omitted from the JSON, so Success() encodes as an empty object
         * {}.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetNintendoAccountResult.Success")
        data class Success(
            val nintendoAccount: NintendoAccount2? = null,
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestRedeemCouponCodeResult")
    data class RequestRedeemCouponCodeResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<RequestRedeemCouponCodeResult.Success> {
        /**
         * The single redeemed Item is written under userRight, using Item's own serializer.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestRedeemCouponCodeResult.Success")
        data class Success(
            val userRight: Item
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetCouponRightsResult")
    data class GetCouponRightsResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<GetCouponRightsResult.Success> {
        /**
         * An empty list is still written, as "userRights":[], because the field has no default.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.GetCouponRightsResult.Success")
        data class Success(
            val userRights: List<Item>
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestConsumeCouponResult")
    data class RequestConsumeCouponResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<RequestConsumeCouponResult.Success> {
        /**
         * Same shape as RequestRedeemCouponCodeResult.Success, but it is a separate type with its
         * own serial name.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestConsumeCouponResult.Success")
        data class Success(
            val userRight: Item,
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    /**
     * Uses the shared EmptySuccess type directly instead of a nested Success. As with
     * SetCanTakeScreenshotResult, a success left at its default EmptySuccess is not written.
     */
    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.RequestContentShareResult")
    data class RequestContentShareResult(
        val requestId: String,
        val success: EmptySuccess? = EmptySuccess,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<EmptySuccess> {
        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }

    @Serializable
    @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.SetFavoriteStatusResult")
    data class SetFavoriteStatusResult(
        val requestId: String,
        val success: Success? = null,
        val error: Failure? = null
    ): BraneZaJsBridgeCallback<SetFavoriteStatusResult.Success> {
        /**
         * isFavorite has no default, so it is always written as a JSON boolean.
         */
        @Serializable
        @SerialName("com.jaldavan.aquavast.feature.braneZaCore.jsbridge.BraneZaJsBridgeCallback.SetFavoriteStatusResult.Success")
        data class Success(
            val isFavorite: Boolean
        )

        override fun label(): String =
            Json.encodeToString(this).toJsCallback()
    }
}
