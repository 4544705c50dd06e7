package app.calendar8

import app.nintendo.model.ServerTime
import java.time.ZoneId
import schedule.DailyScheduleCollection
import schedule.Schedule

/**
 * Transforms (``(current, payload) -> current``) that rebuild a fresh
 * [CalendarUiState] from a payload.
 */
internal object CalendarUiUpdater {

  /** Replace the full schedule list and mark the initial fetch as finished. */
  fun withSchedules(
    current: CalendarUiState,
    schedules: List<DailyScheduleCollection>,
    zoneId: ZoneId,
    serverBasedDateTime: ServerTime,
  ): CalendarUiState {
    // One UI item per collection, in the same order. An empty input gives an empty list.
    val converted: List<CalendarScheduleUiData> = List(
      size = schedules.size,
      init = { CalendarScheduleUiData(schedules[it], zoneId = zoneId, serverBasedDateTime = serverBasedDateTime) },
    )
    // copy() reruns the derived values, so the selected schedule, marked dates and paging flags
    // follow the new list.
    return current.copy(
      isInitialFetchFinished = true,
      isFetchingSchedules = false,
      monthlySchedules = converted,
    )
  }

  /** Replace one schedule of the selected date in place, matched by id. */
  fun withUpdatedSchedule(
    current: CalendarUiState,
    schedule: Schedule,
  ): CalendarUiState {
    // Only the entry for the selected date can change. Every other date passes through as is.
    val updated = current.monthlySchedules.map { ui ->
      if (ui.date != current.calendarSelectionDate) return@map ui
      val coll = ui.dailyScheduleCollection
      val idx = coll.items.indexOfFirst { it.id == schedule.id }
      // An unknown id leaves the entry unchanged. Only the first item with a matching id is
      // replaced.
      if (idx < 0) return@map ui
      val mutableItems = coll.items.toMutableList()
      mutableItems[idx] = schedule
      // The entry is rebuilt with its own locale, zone and server time, not with fresh ones.
      CalendarScheduleUiData(
        coll.copy(items = mutableItems),
        ui.locale,
        ui.zoneId,
        ui.serverBasedDateTime,
      )
    }
    return current.copy(monthlySchedules = updated)
  }
}
