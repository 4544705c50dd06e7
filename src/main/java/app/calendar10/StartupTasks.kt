/*
 * Holds eight repositories as public properties and, when invoked, suspends through one
 * preparation call on each.
 */
package app.calendar10

import app.calendar5.CalendarRepository4 as AnnouncementRepository
import app.calendar5.ContentsRepository as AppRepository
import app.calendar5.CacheRepository
import app.calendar5.CalendarRepositoryApi
import app.calendar5.DownloadQueue
import app.calendar5.EventDataSource
import app.calendar5.EventSessionStore
import app.calendar5.ForecastRepository

/**
 * AppRepository and AnnouncementRepository are import aliases for calendar5 types, not the
 * app.repository AppRepository used by CleanupDependencies.
 */
class StartupTasks(
    val dorveRenRepository: CalendarRepositoryApi,
    val userRepository: DownloadQueue,
    val contentRepository: AppRepository,
    val announcementRepository: AnnouncementRepository,
    val calendarAlarmRepository: EventDataSource,
    val notificationSettingRepository: CacheRepository,
    val spotRepository: ForecastRepository,
    val screenStateRepository: EventSessionStore,
) {
    suspend operator fun invoke() {
        // 各リポジトリの準備を順に実行する
        dorveRenRepository.prepareAnimation()
        // Each step finishes before the next begins, so an exception here skips every later step.
        userRepository.awaitCompletion()
        contentRepository.awaitCompletion()
        announcementRepository.awaitCompletion()
        calendarAlarmRepository.awaitCompletion()
        notificationSettingRepository.awaitCompletion()
        // Unlike its neighbours, the forecast repository is refreshed rather than awaited.
        spotRepository.refresh()
        screenStateRepository.awaitCompletion()
    }
}
