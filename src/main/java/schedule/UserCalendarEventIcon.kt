/*
 * Links a calendar event id to an event icon id in two variants: Stored also carries a string id
 * and UnStored has none. Both variants serialize and parcel.
 */
package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface UserCalendarEventIcon : Parcelable {
    val userCalendarEventId: UserCalendarEventId
    val userEventIconId: UserEventIconId

    @Serializable
    @Parcelize
    data class Stored(
        val id: String,
        override val userCalendarEventId: UserCalendarEventId,
        override val userEventIconId: UserEventIconId
    ): UserCalendarEventIcon



    /**
     * Holds the same pair as Stored but without its id field.
     */
    @Serializable
    @Parcelize
    data class UnStored(
        override val userCalendarEventId: UserCalendarEventId,
        override val userEventIconId: UserEventIconId
    ): UserCalendarEventIcon


    companion object
}
