package app.scheduleform

import androidx.compose.ui.text.input.TextFieldValue
import app.nintendo.model.CharacterType
import schedule.UserEventIcon
import java.time.Instant

/**
 * The personal event as the add/edit form holds it: [id] and [eventId] are those of the device
 * calendar's instance and event (null and "" for a new one), the times are instants, and [icon] is
 * one of the user-event icons of [characterType].
 */
data class ScheduleDraft(
    val id: String?,
    val eventId: String,
    val title: TextFieldValue,
    val description: TextFieldValue,
    val isAllDay: Boolean,
    val startedAt: Instant,
    val endedAt: Instant,
    val calendarId: String,
    val notificationMinutes: Int?,
    val characterType: CharacterType,
    val icon: UserEventIcon?,
)
