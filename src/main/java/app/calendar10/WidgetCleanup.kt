/*
 * Runs eight cleanup calls on the bundled dependencies strictly in sequence, from cancelling
 * workers to stopping the forecast callback. An exception from any call skips the rest.
 */
package app.calendar10

class WidgetCleanup(private val deps: CleanupDependencies) {
    suspend operator fun invoke() {
        deps.workerAccessor.cancelWorkers()
        deps.preferencesDataStore.loadData()
        deps.dorveRenRepository.refreshCalendars()
        deps.alarmSchedule.deletePushToken()
        deps.widgetAccessor.updateWidgets()
        deps.notificationService.notificationManager.cancelAll()
        deps.calendarAlarmRepository.refreshEvents()
        deps.notificationAlarmRepository.onStop()
    }
}
