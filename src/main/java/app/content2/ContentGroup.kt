/*
 * Describes a numbered, named content group with the IDs and thumbnails of the previous and next
 * items. It can be encoded by kotlinx.serialization or written into an Android Parcel.
 * writeToParcel writes the fields one by one, and ContentGroupCreator reads them back in the same
 * order through CREATOR.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.core.model.content.ContentGroup")
data class ContentGroup(
    val id: String,
    val number: Long,
    val name: String,
    val prevContentId: String?,
    val prevThumbnailUrl: String?,
    val nextContentId: String?,
    val nextThumbnailUrl: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentGroup> = ContentGroupCreator
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(number)
        dest.writeString(name)
        dest.writeString(prevContentId)
        dest.writeString(prevThumbnailUrl)
        dest.writeString(nextContentId)
        dest.writeString(nextThumbnailUrl)
    }
}

object ContentGroupCreator: Parcelable.Creator<ContentGroup> {
    /**
     * Reads must match writeToParcel's field order; id and name use !!, so a null string there
     * throws.
     */
    override fun createFromParcel(parcel: Parcel): ContentGroup {
        return ContentGroup(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
    }

    override fun newArray(size: Int): Array<ContentGroup?> {
        return arrayOfNulls(size)
    }
}
