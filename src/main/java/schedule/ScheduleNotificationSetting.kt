/*
 * Holds whether schedule notifications are on and, optionally, how many minutes the notification
 * setting uses. Both factories pair the flag with the minutes field consistently, though the
 * constructor itself accepts any combination, such as enabled with null minutes.
 */
package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ScheduleNotificationSetting(
    val enableNotification: Boolean,
    val notificationMinutes: ScheduleNotificationMinutes? = null,
) : Parcelable {
    override fun toString(): String {
        return "ScheduleNotificationSetting(enableNotification=$enableNotification, " +
            "notificationMinutes=$notificationMinutes)"
    }

    companion object {
        /**
         * Clears the minutes as well as the flag, so a disabled setting never carries a leftover
         * value.
         */
        fun disabled(): ScheduleNotificationSetting =
            ScheduleNotificationSetting(
                enableNotification = false,
                notificationMinutes = null,
            )

        /**
         * Wraps the raw Int in ScheduleNotificationMinutes; for example, 15 gives enabled with
         * ScheduleNotificationMinutes(15).
         */
        fun enabledWithMinutes(notificationMinutes: Int): ScheduleNotificationSetting =
            ScheduleNotificationSetting(
                enableNotification = true,
                notificationMinutes = ScheduleNotificationMinutes(notificationMinutes),
            )
    }
}
