/*
 * Carries a schedule id and schedule type as an event that can travel either through kotlinx
 * serialization, under a fixed serial name, or through an Android Parcel. The hand-written
 * writeToParcel and CREATOR must keep writing and reading the two fields in the same order, id
 * first and type second.
 */
package app.calendar7

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import schedule.ScheduleType

@Serializable
@SerialName("com.jaldavan.aquavast.feature.calendar.ui.OpenCalendarDetailDeepLinkEvent")
data class OpenCalendarDetailDeepLinkEvent(
    val scheduleId: String,
    val scheduleType: ScheduleType,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheduleId)
        parcel.writeParcelable(scheduleType, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenCalendarDetailDeepLinkEvent> {
            override fun createFromParcel(parcel: Parcel) =
                OpenCalendarDetailDeepLinkEvent(
                    scheduleId = parcel.readString()!!,
                    scheduleType = parcel.readParcelable(OpenCalendarDetailDeepLinkEvent::class.java.classLoader)!!
                )

            override fun newArray(size: Int) = arrayOfNulls<OpenCalendarDetailDeepLinkEvent?>(size)
        }
    }
}
