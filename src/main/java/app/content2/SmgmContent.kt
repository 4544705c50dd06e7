/*
 * Holds a top URL and a cookie token, serializable with kotlinx.serialization and passable through
 * an Android Parcel, where both strings are written in declaration order.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SmgmContent(
    val topUrl: String,
    val cookieToken: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topUrl)
        dest.writeString(cookieToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmgmContent> {
            // Reads must follow the write order in writeToParcel; a null string in the parcel
            // throws NullPointerException at the !! here.
            override fun createFromParcel(parcel: Parcel) = SmgmContent(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SmgmContent>(size)
        }
    }
}
