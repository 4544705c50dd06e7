/*
 * Bundles the eight collaborators that WidgetCleanup calls in turn, so cleanup takes one
 * constructor argument. It holds no logic, and each collaborator is read directly as a public val.
 */
package app.calendar10

import app.calendar5.CalendarRepositoryApi
import app.calendar5.EventDataSource
import app.calendar5.ForecastCallback
import app.calendar5.PushTokenSync
import app.notify.NotificationPublisher
import app.repository.AppRepository
import widget.WidgetSource
import app.worker.WorkerAccessor

class CleanupDependencies(
    val preferencesDataStore: AppRepository,
    val widgetAccessor: WidgetSource,
    val dorveRenRepository: CalendarRepositoryApi,
    val alarmSchedule: PushTokenSync,
    val notificationService: NotificationPublisher,
    val calendarAlarmRepository: EventDataSource,
    val notificationAlarmRepository: ForecastCallback,
    val workerAccessor: WorkerAccessor,
)
