package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One piece of an official event's description, in the order the server sent them. Plain text and
 * inline links that follow each other form one [Group]; a stand-alone [Link] or a [LineBreak]
 * closes the group before it.
 */
@Serializable
sealed interface DescriptionSegment : Parcelable {
    /** Text and inline links shown as one paragraph. */
    @Serializable
    @Parcelize
    data class Group(val items: List<Item>) : DescriptionSegment {
        @Serializable
        sealed interface Item : Parcelable {
            @Serializable
            @Parcelize
            data class Plain(val value: String) : Item

            @Serializable
            @Parcelize
            data class Link(
                override val label: String,
                override val uri: String,
                override val linkType: BrowserType,
            ) : Item, LinkSegment
        }
    }

    /** A link shown on a line of its own. */
    @Serializable
    @Parcelize
    data class Link(
        override val label: String,
        override val uri: String,
        override val linkType: BrowserType,
    ) : DescriptionSegment, LinkSegment

    @Serializable
    @Parcelize
    data object LineBreak : DescriptionSegment

    /** A link's text, target and the browser that opens it. */
    sealed interface LinkSegment {
        val label: String
        val uri: String
        val linkType: BrowserType
    }

    /** How a description link is opened. */
    enum class BrowserType {
        EXTERNAL_BROWSER,
        IN_APP_BROWSER,
        WEBVIEW_NORMAL,
        WEBVIEW_FULLSCREEN,
    }
}
