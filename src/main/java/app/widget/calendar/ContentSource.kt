package app.widget.calendar

import app.calendar.CalendarUiData
import app.calendar10.EventScheduleSources
import app.calendar10.HomeCalendarScheduleLoader
import app.calendar5.DataStoreApi
import app.calendar5.ResourceSource
import app.crashlytics.Crashlytics
import android.content.Context
import app.nintendo.model.CharacterType
import app.repository.AppRepository
import app.session.SessionRepository
import environment.TimeSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.CancellationException

/**
 * Loads what the calendar widget shows: the widget images of the selected IP skin, today's
 * schedule and the first day of the week.
 */
class ContentSource(
    private val context: Context,
    private val sessionRepository: SessionRepository,
    private val widgetRepository: ResourceSource,
    private val eventScheduleSources: EventScheduleSources,
    private val ipSkinRepository: DataStoreApi,
    private val preferences: AppRepository,
    private val dateTimeProvider: TimeSource,
    private val crashlytics: Crashlytics,
) {

    /**
     * Logged out, before the IP skin selection is completed, or with no skin selected, the widget
     * asks to set up. A failed fetch is recorded and gives Failure.
     */
    suspend fun load(): WidgetState {
        if (!sessionRepository.isLoggedIn()) {
            return WidgetState.NotLoggedIn
        }
        if (!ipSkinRepository.isIpSkinSelectCompleted()) {
            return WidgetState.NotLoggedIn
        }
        val characterType = ipSkinRepository.observeSettings().first()
        if (characterType == CharacterType.NONE) {
            return WidgetState.NotLoggedIn
        }

        crashlytics.log("CalendarWidget:START_FETCHING_DATA")
        return try {
            crashlytics.log("CalendarWidget:START_FETCHING_ASSET")
            val widgetAsset = widgetRepository.fetchList(characterType, true)
            // "Today" is the server's day in the user's zone, as for the date widget.
            val zone = dateTimeProvider.zoneId
            val currentTime = Instant.ofEpochMilli(widgetAsset.serverTimeMillis)
            val currentDate = LocalDate.ofInstant(currentTime, zone)

            crashlytics.log("CalendarWidget:START_FETCHING_SCHEDULE")
            val daySchedule = coroutineScope {
                HomeCalendarScheduleLoader(
                    date = currentDate,
                    zoneId = zone,
                    eventScheduleSources = eventScheduleSources,
                    useOfficialEventCache = true,
                ).load(this)
            }
            val firstDayOfWeek = preferences.getTimeFormatTypeFlow().first()

            WidgetState.Success(
                CalendarWidgetData(
                    currentTime = currentTime,
                    currentDate = currentDate,
                    widgetAsset = widgetAsset,
                    scheduleData = CalendarUiData(
                        date = currentDate,
                        time = currentTime,
                        zone = zone,
                        events = daySchedule.visibleItems,
                    ),
                    firstDayOfWeek = firstDayOfWeek,
                ),
                characterType,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            WidgetState.Failure(e, characterType)
        }
    }
}
