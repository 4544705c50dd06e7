package app.scheduleform

import androidx.compose.foundation.text.input.TextFieldState
import app.nintendo.model.CharacterType
import schedule.ScheduleNotificationSetting
import schedule.UserEventIcon
import java.time.Instant

/**
 * The personal event as the add/edit form holds it: [id] and [eventId] are those of the device
 * calendar's instance and event (null and "" for a new one), the times are instants, and [icon] is
 * one of the user-event icons of [characterType]. [title] and [description] are the form's text
 * fields' own states (the fields edit them in place; saving reads their text).
 */
data class ScheduleDraft(
    val id: String?,
    val eventId: String,
    val title: TextFieldState,
    val description: TextFieldState,
    val isAllDay: Boolean,
    val startedAt: Instant,
    val endedAt: Instant,
    val calendarId: String,
    val notificationMinutes: Int?,
    val characterType: CharacterType,
    val icon: UserEventIcon?,
) {
    /** The notification row's setting: off without minutes. */
    val notification: ScheduleNotificationSetting
        get() = notificationMinutes?.let { ScheduleNotificationSetting.enabledWithMinutes(it) }
            ?: ScheduleNotificationSetting.disabled()

    /** What keeps the draft from being saved: an end strictly before the start. */
    fun validate(): List<Error> =
        if (endedAt.isBefore(startedAt)) listOf(Error.END_IS_EARLIER_THAN_START) else emptyList()

    enum class Error { END_IS_EARLIER_THAN_START }
}
