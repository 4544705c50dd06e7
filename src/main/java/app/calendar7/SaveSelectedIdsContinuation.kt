/*
 * Saves the given ids through calendarRepo without changing the list.
 */
package app.calendar7

internal suspend fun CalendarViewModel.saveSelectedIds(ids: List<String>) {
    calendarRepo.save(ids)
}
