/*
 * Describes a media asset that can be converted both by kotlinx.serialization and through Android
 * Parcels. Writing and reading must follow the same field order: url, width, height,
 * staticImageUrl, then the type's enum name.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ContentPanelAsset(
    val url: String,
    val width: Int,
    val height: Int,
    val staticImageUrl: String,
    val type: ContentPanelAssetType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(url)
            writeInt(width)
            writeInt(height)
            writeString(staticImageUrl)
            // The enum is written by name, so createFromParcel restores it with valueOf, which
            // throws for a name that no constant matches.
            writeString(type.name)
        }
    }

    class ContentPanelAssetCreator : Parcelable.Creator<ContentPanelAsset> {
        override fun createFromParcel(parcel: Parcel): ContentPanelAsset {
            return ContentPanelAsset(
                url = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                staticImageUrl = parcel.readString()!!,
                type = ContentPanelAssetType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContentPanelAsset?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentPanelAsset> = ContentPanelAssetCreator()
    }
}
