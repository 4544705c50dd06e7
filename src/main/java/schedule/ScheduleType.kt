/*
 * Tells a user calendar schedule, keyed by its event id plus start and end Long values, apart from
 * an official schedule, which carries no data. Both forms are serializable and parcelable.
 */
package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface ScheduleType : Parcelable {
    @Serializable
    @Parcelize
    data class UserCalendar(
        val eventId: UserCalendarEventId,
        val startAtMills: Long,
        val endAtMills: Long,
    ) : ScheduleType {
        /**
         * Prints all three fields in data-class style.
         */
        override fun toString(): String {
            return "UserCalendar(eventId=$eventId, startAtMills=$startAtMills, endAtMills=$endAtMills)"
        }

    }

    @Serializable
    @Parcelize
    data object Official : ScheduleType

}
