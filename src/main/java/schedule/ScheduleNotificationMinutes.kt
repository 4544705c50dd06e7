/*
 * Wraps a minute count as an inline value that is both kotlinx-serializable and Parcelable; the
 * parcel holds a single int, written by writeToParcel and read back by CREATOR.
 */
package schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ScheduleNotificationMinutes(
    val minutes: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(minutes)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleNotificationMinutes> = object : Parcelable.Creator<ScheduleNotificationMinutes> {
            // Reads the single int that writeToParcel wrote, so the two must change together.
            override fun createFromParcel(parcel: Parcel): ScheduleNotificationMinutes =
                ScheduleNotificationMinutes(parcel.readInt())

            override fun newArray(size: Int): Array<ScheduleNotificationMinutes?> = arrayOfNulls(size)
        }
    }
}
