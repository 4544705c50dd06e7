/*
 * Describes the replies the app sends back to a page's JavaScript bridge, with one type per reply
 * under a sealed interface. Each case turns itself into a script string in label(). Most cases do
 * this by encoding themselves to JSON with the default Json instance and passing the text to
 * toJsCallback(); one case returns a fixed script call instead.
 */
package contentdetail

import app.bridge.toJsCallback
import app.model.web.AdditionalHeader
import announcement.ui2.SafeAreaInset
import app.webview.EmptySuccess
import app.webview.Failure
import app.webview.Labeled
import app.webview.NintendoAccount
import app.webview.PlatformInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import schedule.Schedule

@Serializable
sealed interface ContentJSBridgeCallback<out V>: Labeled<V> {
    /** The id of the page's request this answers; empty for results the app sends unasked. */
    val requestId: String get() = ""
    /**
     * These defaults are plain getters with no backing field, so the serializer never writes them.
     * Only properties overridden with a backing field reach the JSON.
     */
    val success: V? get() = null
    val error: Any? get() = null

    @Serializable
    data class ShowCalendarEventResult(override val success: Success): ContentJSBridgeCallback<ShowCalendarEventResult.Success> {
        // Kept out of the constructor so equals, hashCode and toString only look at success
        override val requestId: String = ""
        override var error: Nothing? = null

        override fun label(): String {
            // Inside the class, this has the concrete static type, so no polymorphic type field is
            // written. The default Json also skips properties still at their defaults, so the
            // empty requestId and null error are dropped, giving {"success":{"schedule":...}}.
            return Json.encodeToString(this).toJsCallback()
        }

        @Serializable data class Success(val schedule: Schedule) {
        }
    }

    @Serializable
    data class ShowNextContentInGroupResult(override val success: Success): ContentJSBridgeCallback<ShowNextContentInGroupResult.Success> {
        override val requestId: String = ""
        override var error: Nothing? = null

        override fun label(): String {
            return Json.encodeToString(this).toJsCallback()
        }

        @Serializable data class Success(val isFullScreenSupported: Boolean) {
        }
    }

    /**
     * This case is not serializable and has no payload. Its label() returns the script call
     * directly, without going through toJsCallback().
     */
    data object OnRenewAccessSessionResult: ContentJSBridgeCallback<EmptySuccess> {
        override fun label(): String {
            return "window.aquavast._private.onRenewAccessSession()"
        }
    }

    @Serializable
    data object ShowNextContentResult: ContentJSBridgeCallback<EmptySuccess> {
        /**
         * An object with no properties encodes as {}, so the page receives an empty payload.
         */
        override fun label(): String {
            return Json.encodeToString(this).toJsCallback()
        }
    }

    @Serializable
    data class ShowPreviousContentInGroupResult(override val success: Success): ContentJSBridgeCallback<ShowPreviousContentInGroupResult.Success> {
        override val requestId: String = ""
        override var error: Nothing? = null

        override fun label(): String {
            return Json.encodeToString(this).toJsCallback()
        }

        @Serializable data class Success(val isFullScreenSupported: Boolean) {
        }
    }

    @Serializable
    data class RequestTokenResult(override val requestId: String, override val success: Success? = null, override val error: Failure? = null): ContentJSBridgeCallback<RequestTokenResult.Success> {
        override fun label(): String {
            return Json.encodeToString(this).toJsCallback()
        }

        @Serializable data class Success(val token: String) {
        }
    }

    @Serializable
    data class LoadPurchaseScreenResult(override val success: Success): ContentJSBridgeCallback<LoadPurchaseScreenResult.Success> {
        override val requestId: String = ""
        /**
         * Here error is a mutable Failure, so it can be set after construction. Once it is
         * non-null, it is encoded next to success.
         */
        override var error: Failure? = null

        override fun label(): String {
            return Json.encodeToString(this).toJsCallback()
        }

        @Serializable data class Success(val shopUrl: String) {
        }
    }

    @Serializable
    data class GetInitialDataResult(override val requestId: String, override val success: Success? = null, override val error: Failure? = null): ContentJSBridgeCallback<GetInitialDataResult.Success> {
        override fun label(): String {
            return Json.encodeToString(this).toJsCallback()
        }

        /**
         * Fields with defaults are optional and are left out of the JSON while null. token,
         * safeAreaInset and platformInfo must always be given.
         */
        @Serializable
        data class Success(val token: String, val safeAreaInset: SafeAreaInset, val nextContent: NextContent? = null, val platformInfo: PlatformInfo, val premiereContent: PremiereContent? = null, val additionalHeaders: List<AdditionalHeader>? = null, val nintendoAccount: NintendoAccount? = null) {
        }

        @Serializable data class NextContent(val iconUrl: String? = null, val category: String? = null, val contentGroupTitle: String? = null, val title: String? = null) {
        }

        @Serializable data class PremiereContent(val videoPosterBeforeStartUrl: String) {
        }
    }
}
