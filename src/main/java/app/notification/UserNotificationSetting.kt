package app.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's notification choices as the backend keeps them (GET/PUT setting/notification):
 * the master switch, the pick-up news, calendar event and personalised notifications, and the
 * daily notification with its time slot.
 */
data class UserNotificationSetting(
    val enabled: Boolean,
    val pickUpNewsNotificationEnabled: Boolean,
    val calendarEventNotificationEnabled: Boolean,
    val personalizedNotificationEnabled: Boolean,
    val dailyNotification: DailyNotification,
) {
    /** The daily notification: whether it is on and in which time slot it comes. */
    data class DailyNotification(
        val isEnabled: Boolean,
        val timeSlot: TimeSlot,
    ) {
        /** The time of day that the settings screen shows and edits. */
        val timing: Timing
            get() = timeSlot.timing

        /** A time of day, 24-hour; Parcelable, so the settings screen's picker keeps it in saved state. */
        @Parcelize
        data class Timing(
            val hourOfDay: Int,
            val minute: Int,
        ) : Parcelable

        /**
         * The backend's daily_notification_time_slot: slot [id] is the hour of day it starts
         * (0 to 23), so a timing picked in the settings meets the slot of its hour.
         */
        data class TimeSlot(val id: Long) {
            val timing: Timing
                get() = Timing(hourOfDay = id.toInt(), minute = 0)

            companion object {
                /** Every slot, one per hour of the day. */
                val all: List<TimeSlot> = (0L..23L).map(::TimeSlot)

                /** The slot that [timing] falls in. */
                fun of(timing: Timing): TimeSlot = all.first { it.id == timing.hourOfDay.toLong() }
            }
        }
    }
}
