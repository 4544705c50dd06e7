/*
 * Keeps one optional content item in Compose state alongside a replaceable set of items; each item
 * parcels as its id string followed by its asset type's enum name.
 */
package app.home.ui

import androidx.compose.runtime.mutableStateOf
import android.os.Parcel
import android.os.Parcelable
import app.content2.ContentPanelAssetType as AssetType

class MoviePanelState(
    initial: ContentItem? = null,
    items: Set<ContentItem> = emptySet()
) {
    private val state = mutableStateOf(initial)
    var items: Set<ContentItem> = items
        set
    data class ContentItem(val id: String, val assetType: AssetType): Parcelable {
        override fun describeContents(): Int = 0
        /**
         * createFromParcel reads in this same order, so the two methods must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(assetType.name)
        }
        companion object CREATOR: Parcelable.Creator<ContentItem> {
            override fun createFromParcel(source: Parcel): ContentItem {
                // A null string here throws, as does an unknown enum name in valueOf below.
                val itemId = source.readString()!!
                val assetType = source.readString()!!
                val contentItem = ContentItem(id = itemId, assetType = AssetType.valueOf(assetType))
                return contentItem
            }

            override fun newArray(size: Int): Array<ContentItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
