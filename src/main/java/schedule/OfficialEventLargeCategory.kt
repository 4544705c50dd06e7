/*
 * Wraps a category name as an inline value that is both kotlinx-serializable and Parcelable;
 * writeToParcel writes just the name, and CREATOR reads that one string back.
 */
package schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class OfficialEventLargeCategory(
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfficialEventLargeCategory> = object : Parcelable.Creator<OfficialEventLargeCategory> {
            // readString must return the string writeToParcel wrote; a null there makes the !!
            // throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): OfficialEventLargeCategory = OfficialEventLargeCategory(parcel.readString()!!)

            override fun newArray(size: Int): Array<OfficialEventLargeCategory?> = arrayOfNulls(size)
        }
    }
}
