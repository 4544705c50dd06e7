/*
 * Turns an alarm broadcast for one official calendar event into a user notification. onReceive
 * decodes the intent into Parameters, from either a parcelled Schedule.OfficialEvent or separate
 * extras, and ends there if neither yields an id. postNotification runs through launchAlarmWork.
 * It checks login and the notification settings, builds a title and a formatted time range, and
 * attaches a pending intent for the event's URI. It posts the notification and then calls
 * removeEvent for the same id.
 */
package com.jaldavan.aquavast.platform.receiver

import tracking.EventSource
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.jaldavan.aquavast.R
import app.crashlytics.Crashlytics
import dagger.hilt.android.AndroidEntryPoint
import environment.AndroidLocaleResolver
import environment.TimeSource
import app.format.AppHelpers
import app.platform.injection.CalendarNotificationReceiverBase
import injection.launchAlarmWork
import app.notify2.NotificationNavigator
import app.notify.NotificationAudience
import app.notify.NotificationId
import app.notify.NotificationParams
import app.notify.NotificationPublisher
import app.calendar5.AccountService
import app.calendar5.CacheRepository
import app.calendar5.EventDataSource
import schedule.Schedule
import schedule.ScheduleType
import app.session.SessionRepository
import java.time.Instant
import java.util.concurrent.CancellationException
import javax.inject.Inject

@AndroidEntryPoint
class CalendarNotificationAlarmReceiver : CalendarNotificationReceiverBase() {
    @Inject
    lateinit var notificationManagerClient: NotificationPublisher

    @Inject
    lateinit var pendingIntentManager: NotificationNavigator

    @Inject
    lateinit var crashlytics: Crashlytics

    @Inject
    lateinit var dateTimeProvider: TimeSource

    @Inject
    lateinit var localeProvider: AndroidLocaleResolver

    @Inject
    lateinit var notificationSettingRepository: CacheRepository

    @Inject
    lateinit var calendarEventRepository: AccountService

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var calendarAlarmRepository: EventDataSource

    override fun onReceive(context: Context, intent: Intent) {
        // The @Inject fields are lateinit and are filled by Hilt during super.onReceive, so it
        // must run before any of them is read.
        super.onReceive(context, intent)
        // Parsing runs synchronously on the broadcast thread: a null result starts no work, while
        // a requireNotNull failure is thrown out of onReceive itself.
        val parameters = with(Parameters) { intent.parseParameters() } ?: return
        launchAlarmWork(this@CalendarNotificationAlarmReceiver, crashlytics) {
            postNotification(context, parameters)
        }
    }

    /**
     * The constructor order matters because postNotification destructures this class by position.
     */
    private data class Parameters(
        val id: String,
        val categoryLabel: String?,
        val name: String,
        val startedAt: Instant,
        val endedAt: Instant,
        val isAllDay: Boolean,
        val isUndefinedEndedAt: Boolean
    ) {
        companion object {
            fun Intent.parseParameters(): Parameters? {
                // runCatching swallows any exception from reading the parcelable, so an unreadable
                // schedule extra falls through to the extras path.
                runCatching {
                    // Prefer the serialized schedule; otherwise fall back to the individual extras.
                    IntentCompat.getParcelableExtra(
                        this,
                        "schedule",
                        Schedule.OfficialEvent::class.java
                    )?.let {
                        // This return exits parseParameters itself, not only the let lambda, so
                        // the extras below are ignored whenever the parcel is present.
                        return Parameters(
                            id = it.id,
                            categoryLabel = it.categoryLabel,
                            name = it.name,
                            startedAt = it.startedAt,
                            endedAt = it.endedAt,
                            isAllDay = it.isAllDay,
                            isUndefinedEndedAt = it.isUndefinedEndedAt
                        )
                    }
                }
                val id = getStringExtra("id") ?: return null
                // Once an id is found, a missing name, started_at or ended_at throws
                // IllegalArgumentException instead of returning null, a missing category_label
                // stays null, and both flags default to false.
                return Parameters(
                    id = id,
                    categoryLabel = getStringExtra("category_label"),
                    name = requireNotNull(getStringExtra("name")),
                    startedAt = requireNotNull(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            // API 34 and later use the typed overload; older releases use the
                            // untyped call with a safe cast, so a value of another type becomes
                            // null and then fails requireNotNull.
                            getSerializableExtra(
                                "started_at",
                                Instant::class.java
                            )
                        } else {
                            getSerializableExtra("started_at") as? Instant
                        }
                    ),
                    endedAt = requireNotNull(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            getSerializableExtra(
                                "ended_at",
                                Instant::class.java
                            )
                        } else {
                            getSerializableExtra("ended_at") as? Instant
                        }
                    ),
                    isAllDay = getBooleanExtra("is_all_day", false),
                    isUndefinedEndedAt = getBooleanExtra("is_undefined_ended_at", false)
                )
            }
        }
    }

    private suspend fun postNotification(
        context: Context,
        parameters: Parameters
    ) {
        // A failure while reading the settings still shows the notification.
        val settings = try {
            // The login check sits inside the try, so an exception from isLoggedIn is also treated
            // as enabled, while a logged-out user returns before any settings are read.
            if (!sessionRepository.isLoggedIn()) return
            val settings = notificationSettingRepository.syncItems(false)
            settings.enabled && settings.calendarEventNotificationEnabled
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that a cancelled job stops
            // instead of becoming true and posting.
            throw e
        } catch (e: Throwable) {
            true
        }
        if (!settings) return

        // startedAt and endedAt share a type, so reordering those Parameters fields would swap
        // them without a compile error.
        val (id, categoryLabel, name, startedAt, endedAt, isAllDay, isUndefinedEndedAt) = parameters
        // A null or empty label gives just the name; otherwise label, header_schedule string and
        // name are joined with no separator, so label "A" and name "B" give "A", then that string,
        // then "B".
        val title = categoryLabel?.takeIf { it.isNotEmpty() }?.let {
            val sectionTitle = ContextCompat.getString(context, R.string.header_schedule)
            "$it$sectionTitle$name"
        } ?: name
        val zone = dateTimeProvider.zoneId
        val locale = localeProvider.languageLocale
        val timeRange = AppHelpers.formatTimeRange(
            startedAt = startedAt,
            endedAt = endedAt,
            allDay = isAllDay,
            openEnded = isUndefinedEndedAt,
            context = context,
            zone = zone,
            locale = locale
        )
        val uri = pendingIntentManager.buildEventUri(id, ScheduleType.Official)
        val pendingIntent = pendingIntentManager.buildPendingIntent(
            uri = uri,
            source = EventSource.NOTIFICATION
        )
        val param = NotificationParams(
            title = title,
            body = timeRange,
            channel = NotificationAudience.ALL,
            notificationId = NotificationId.OfficialEventId(id),
            contentIntent = pendingIntent,
            bigText = null
        )
        notificationManagerClient.showNotification(param)
        // Reached only after showNotification returns, so it is skipped on either early return
        // above or when posting throws.
        calendarAlarmRepository.removeEvent(id)
    }
}
