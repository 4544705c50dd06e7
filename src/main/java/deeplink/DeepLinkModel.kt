package deeplink

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * What an app link asks the app to open. DeepLinkHandlingActivity builds it from the link and
 * hands it to MainActivity as the EXTRA_DEEP_LINK_MODEL extra; MainActivity turns a [Share] into
 * a content detail URL and carries a [Home] to home_top as JSON.
 */
@Serializable
sealed interface DeepLinkModel : Parcelable {
    /** Set once MainActivity has turned the model into its start URL. */
    val isHandled: Boolean

    fun markHandled()

    /** Opens one content. */
    @Serializable
    sealed interface Share : DeepLinkModel {
        val contentId: String
    }

    /** Opens home, which resolves what the link carries. */
    @Serializable
    sealed interface Home : DeepLinkModel

    /** A content link: https://content host/.../contents/{contentId}. */
    @Parcelize
    @Serializable
    data class ContentLink(override val contentId: String) : Share {
        @IgnoredOnParcel
        @Transient
        override var isHandled: Boolean = false
            private set

        override fun markHandled() {
            isHandled = true
        }
    }

    /** A limited URL link: https://limited url host/app/...?token={token}. */
    @Parcelize
    @Serializable
    data class LimitedUrlLink(val token: String) : Home {
        @IgnoredOnParcel
        @Transient
        override var isHandled: Boolean = false
            private set

        override fun markHandled() {
            isHandled = true
        }
    }
}
