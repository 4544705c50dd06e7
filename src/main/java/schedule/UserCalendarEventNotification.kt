/*
 * Holds a calendar event id, a minutes count and a string id, and can be serialized or written to
 * a Parcel.
 */
package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserCalendarEventNotification(
    val id: String = "",
    val userCalendarEventId: UserCalendarEventId,
    val minutes: Int
): Parcelable {

    /**
     * Gives the same result as omitting id in the primary constructor.
     */
    constructor(
        userCalendarEventId: UserCalendarEventId,
        minutes: Int
    ): this("", userCalendarEventId, minutes)
}
