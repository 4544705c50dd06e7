package app.content2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A tag shown on a content panel (PanelMapper maps the backend's tags into these). */
@Parcelize
data class ContentTag(
    val image: String,
    val title: String,
    val type: TagType,
    val colorCode: String,
) : Parcelable {
    /** Ids are the backend's tag type; none is fixed in the tree, so they follow declaration order. */
    enum class TagType(val id: Int) {
        UNKNOWN(0),
        TEXT(1),
        IMAGE(2),
    }
}
