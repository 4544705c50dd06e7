/*
 * Describes a shop entry with a required URL, an optional name and icon URL, and a three-state
 * discount flag, for use with kotlinx.serialization and Android Parcels. The CREATOR reads back
 * values in the order writeToParcel writes them.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.core.model.content.ShopInfo")
data class ShopInfo(
    val url: String,
    val name: String?,
    val iconUrl: String?,
    val isDiscount: Boolean?
):Parcelable{
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ShopInfo> {
            // Only the URL is asserted non-null. The name and icon URL may come back null.
            override fun createFromParcel(source: Parcel): ShopInfo = ShopInfo(
                source.readString()!!,
                source.readString(),
                source.readString(),
                if( source.readInt() == 0 ) null else source.readInt().let{ it != 0 }
            )
            override fun newArray(size: Int): Array<out ShopInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(url)
            writeString(name)
            writeString(iconUrl)
            // A null discount writes a single 0; otherwise it writes 1 followed by 1 for true or 0
            // for false.
            isDiscount.let{
                if( it == null ){
                    writeInt(0)
                }else{
                    writeInt(1)
                    writeInt(if( it ) 1 else 0)
                }
            }
        }
    }
}
