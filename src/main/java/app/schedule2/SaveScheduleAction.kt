/*
 * Builds the form's starting state for a schedule screen and publishes it into the view model's
 * shared state flow. It reads the calendar list, the current character type and whether random
 * skin is on, then branches on the action. An add action gets a draft on the action's date with a
 * rounded start time, a default length, a default calendar, a default notification and the
 * character's default icon. An edit action loads the stored event and copies it into a new draft.
 * Both paths set isInitialLoadingFinished, except an edit whose event cannot be fetched.
 */
package app.schedule2

import schedule.UserEventIcon as SkinIcon
import app.scheduleform.ScheduleDraft
import androidx.compose.foundation.text.input.TextFieldState
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class SaveScheduleAction(
    private val viewModel: ScheduleViewModel,
    private val initialUiState: EventAction,
) {
    suspend fun run() {
        val calendars = viewModel.settingsRepository.getCalendars(true)

        val characterType = viewModel.ipSkinRepository.observeSettings().first()

        // The icon stays editable only when this returns false, since isIconEditable is set to its
        // negation in both branches.
        val isIconFixed = viewModel.ipSkinRepository.isRandomSkinEnabled()

        val flowState = viewModel.mutableState

        when (val action = initialUiState) {
            is EventAction.Add -> {
                val dateTimeProvider = viewModel.dateTimeProvider
                val now = dateTimeProvider.now().atZone(dateTimeProvider.zoneId)
                // Building the time from hour and minute alone drops seconds and nanoseconds, so
                // the rounded start falls exactly on the hour or half hour.
                val localTime = LocalTime.of(now.hour, now.minute)
                // Round up to the next half hour
                val roundedStartAt = when {
                    // For example, 10:00 and 10:12 both become 10:30, while 10:30 and 10:45 both
                    // become 11:00.
                    localTime.minute < 30 -> localTime.withMinute(30)
                    else -> localTime.withMinute(0).plusHours(1)
                }
                // The day comes from the action and only the time of day from the clock, so a new
                // event on another day still starts at the next half hour of the current time.
                val startAt = ZonedDateTime.of(action.date, roundedStartAt, dateTimeProvider.zoneId)
                // The end is the start plus the default length, so a 60-minute default turns a
                // 10:30 start into 11:30.
                val endAt = startAt.plusMinutes(
                    viewModel.userCalendarRepository.getDefaultCalendarDuration().minutes.toLong()
                )

                flowState.update {
                    it.copy(
                        isInitialLoadingFinished = true,
                        schedule = it.schedule.copy(
                            calendarId = viewModel.userCalendarRepository.getDefaultCalendarId(),
                            startedAt = startAt.toInstant(),
                            endedAt = endAt.toInstant(),
                            notificationMinutes = viewModel.userCalendarRepository.getDefaultNotificationMinutes(),
                            characterType = characterType,
                            icon = SkinIcon.findDefault(characterType),
                        ),
                        calendars = calendars,
                        isIconEditable = !isIconFixed,
                    )
                }
            }
            is EventAction.Edit -> {
                // If no event comes back, the method returns early and leaves the state unchanged,
                // so isInitialLoadingFinished stays false.
                val updatedSchedule = viewModel.userCalendarEventRepository.fetchEvent(
                    action.id,
                    action.eventId.value,
                    action.startedAtMills,
                    action.endArMills,
                ) ?: return

                flowState.update {
                    it.copy(
                        isInitialLoadingFinished = true,
                        schedule = ScheduleDraft(
                            id = updatedSchedule.id,
                            eventId = updatedSchedule.eventId,
                            title = TextFieldState(updatedSchedule.name),
                            description = TextFieldState(updatedSchedule.description),
                            isAllDay = updatedSchedule.isAllDay,
                            startedAt = updatedSchedule.startedAt,
                            endedAt = updatedSchedule.endedAt,
                            calendarId = updatedSchedule.calendarId,
                            notificationMinutes = updatedSchedule.notifications.firstOrNull()?.minutes,
                            characterType = characterType,
                            // Only keep an icon that belongs to the current character
                            icon = updatedSchedule.icon?.let { eventIcon ->
                                SkinIcon.findById(eventIcon.userEventIconId)?.takeIf { icon -> icon.ip == characterType }
                            },
                        ),
                        calendars = calendars,
                        isIconEditable = !isIconFixed,
                    )
                }
            }
        }
    }
}
