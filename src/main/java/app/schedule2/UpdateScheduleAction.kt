/*
 * Writes the form's draft to the calendar data source and publishes the outcome in the view
 * model's state. It sets isSaving to true, does the work for the action and then clears isSaving
 * while storing a SaveResult. An edit re-fetches the stored event, merges the draft into it and
 * saves it, then fetches it again so the result holds the saved copy. An add passes the draft
 * fields to addEvent, and its result holds a null event.
 */
package app.schedule2

import schedule.UserCalendarEventIcon as EventIcon
import schedule.UserCalendarEventId
import schedule.UserCalendarEventNotification
import app.schedule2.ScheduleViewModel.UiState
import app.scheduleform.ScheduleDraft
import kotlinx.coroutines.flow.update

class UpdateScheduleAction(
    private val viewModel: ScheduleViewModel,
    private val initialUiState: EventAction,
    private val schedule: ScheduleDraft,
) {
    suspend fun run() {
        val flowState = viewModel.mutableState
        val dateTimeProvider = viewModel.dateTimeProvider
        val calendarEventRepository = viewModel.userCalendarEventRepository
        val skinIcon = schedule.icon
        
        flowState.update { it.copy(isSaving = true) }
        
        val result = when (val action = initialUiState) {
            is EventAction.Edit -> {
                val eventId = schedule.eventId
                // The draft's id is asserted non-null with !!, so an edit needs a draft that was
                // loaded from an existing event.
                val updatedSchedule = calendarEventRepository.fetchEvent(
                    schedule.id!!,
                    eventId,
                    action.startedAtMills,
                    action.endArMills,
                )
                
                // When the event can no longer be fetched, nothing is saved, and the result
                // carries a null event.
                if (updatedSchedule == null) {
                    null
                } else {
                    // Only the first notification is controlled by the form. Draft minutes replace
                    // the first notification's minutes, or are added as a new notification when
                    // there is none. No draft minutes removes the first notification, and any
                    // later notifications stay as they were.
                    val updatedNotifications = buildList {
                        val notifications = updatedSchedule.notifications
                        notifications.forEach { add(it) }
                        
                        val notificationMinutes = schedule.notificationMinutes
                        if (notificationMinutes != null) {
                            if (any()) {
                                this[0] = this[0].copy(minutes = notificationMinutes)
                            } else {
                                add(
                                    UserCalendarEventNotification(
                                        userCalendarEventId = UserCalendarEventId(eventId),
                                        minutes = notificationMinutes,
                                    )
                                )
                            }
                        } else if (any()) {
                            removeFirst()
                        }
                    }
                    
                    val icon = if (skinIcon != null) {
                        val currentIcon = updatedSchedule.icon
                        // An already stored icon record is reused with the new icon id, which
                        // keeps its identity. Otherwise a new unstored record is created for this
                        // event.
                        if (currentIcon is EventIcon.Stored) {
                            currentIcon.copy(userEventIconId = skinIcon.id)
                        } else {
                            EventIcon.UnStored(UserCalendarEventId(eventId), skinIcon.id)
                        }
                    } else {
                        null
                    }
                    
                    val newSchedule = updatedSchedule.copy(
                        startedAt = schedule.startedAt,
                        endedAt = schedule.endedAt,
                        isAllDay = schedule.isAllDay,
                        name = schedule.title.text.toString(),
                        categoryLabel = null,
                        description = schedule.description.text.toString(),
                        calendarId = schedule.calendarId,
                        notifications = updatedNotifications,
                        icon = icon,
                    )
                    
                    // The calendar comes from the current state's selected calendar, which reads
                    // the latest state rather than the draft captured when the save started.
                    calendarEventRepository.saveEvent(
                        schedule = newSchedule,
                        currentCalendar = flowState.value.selectedCalendar,
                        dateTimeZone = dateTimeProvider.zoneId,
                    )
                    
                    // The fetch uses the draft's new start and end times in milliseconds instead
                    // of the action's old ones, so it looks up the event where it now lies.
                    calendarEventRepository.fetchEvent(
                        action.id,
                        action.eventId.value,
                        schedule.startedAt.toEpochMilli(),
                        schedule.endedAt.toEpochMilli(),
                    )
                }
            }
            is EventAction.Add -> {
                val title = schedule.title.text.toString()
                val description = schedule.description.text.toString()
                val dateTimeZone = dateTimeProvider.zoneId
                val currentCalendar = flowState.value.selectedCalendar
                // An add needs an icon; requireNotNull throws IllegalArgumentException when the
                // draft has none.
                val iconId = requireNotNull(skinIcon).id.id
                calendarEventRepository.addEvent(
                    title,
                    description,
                    schedule.startedAt,
                    schedule.endedAt,
                    dateTimeZone,
                    schedule.isAllDay,
                    schedule.notificationMinutes,
                    currentCalendar,
                    iconId,
                )
                null
            }
        }
        
        // isSaving is cleared together with the result in one update, so the screen sees both at
        // once.
        flowState.update {
            it.copy(
                isSaving = false,
                result = UiState.SaveResult(updatedSchedule = result),
            )
        }
    }
}
