/*
 * Builds the intents and PendingIntents used by notifications and the widget. The calendar and
 * daily intents target alarm receivers. buildPendingIntent wraps a MainActivity ACTION_VIEW deep
 * link, tagged with its event source, in a task stack. launchActivity sends such a PendingIntent
 * at once, and openFromWidget uses it to open the app.
 */
package app.notify2

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.TaskStackBuilder
import androidx.core.net.toUri
import app.calendar.navigation.CalendarNavigation
import schedule.Schedule
import schedule.ScheduleType
import app.di.AquavastBaseApplication
import app.widget.WidgetNavigator
import tracking.EventSource
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.platform.receiver.CalendarNotificationAlarmReceiver
import com.jaldavan.aquavast.platform.receiver.DailyNotificationAlarmReceiver
import environment.AndroidLocaleResolver

class NotificationNavigator(
  val context: AquavastBaseApplication,
  private val alarmScheduler: AndroidLocaleResolver
) : WidgetNavigator {

  /** Language locale that notification links are built for. */
  val locale: java.util.Locale
    get() = alarmScheduler.languageLocale

  override fun openFromWidget() {
    launchActivity(deepLinkUri = null)
  }

  /**
   * Calendar用の Intent を作成する。
   */
  fun createCalendarIntent(schedule: Schedule.OfficialEvent?): Intent {
    val calendarIntent = Intent(
      context, CalendarNotificationAlarmReceiver::class.java
    )
    // A null schedule yields a receiver intent with no extras.
    schedule?.let { nonNullSchedule ->
      calendarIntent.apply {
        putExtra("id", nonNullSchedule.id)
        putExtra("category_label", nonNullSchedule.categoryLabel)
        putExtra("name", nonNullSchedule.name)
        putExtra("started_at", nonNullSchedule.startedAt)
        putExtra("ended_at", nonNullSchedule.endedAt)
        putExtra("is_all_day", nonNullSchedule.isAllDay)
        putExtra("is_undefined_ended_at", nonNullSchedule.isUndefinedEndedAt)
      }
    }

    return calendarIntent
  }

  /**
   * 適切なDeepLinkを開くためのUriを作成する。
   */
  fun buildEventUri(eventId: String, scheduleType: ScheduleType.Official): Uri {
    return CalendarNavigation.Top.buildTopDeepLink(eventId, scheduleType).toUri()
  }

  fun createDailyIntent(): Intent {
    return Intent(context, DailyNotificationAlarmReceiver::class.java)
  }

  fun buildPendingIntent(
    uri: Uri?,
    source: EventSource
  ): PendingIntent? {
    val intent = Intent(
      context, MainActivity::class.java
    ).apply {
      this.action = Intent.ACTION_VIEW
      data = uri
      // The source key travels as an extra beside the deep-link data. A null uri leaves the intent
      // without data.
      putExtra("DEEP_LINK_KEY_ROUTE", source.key)
    }

    val taskStackBuilder = TaskStackBuilder.create(context)
    // Places any parent activities declared for MainActivity below it, so Back follows that chain.
    taskStackBuilder.addNextIntentWithParentStack(
      intent
    )

    // Request code 1000 is fixed and FLAG_UPDATE_CURRENT is set. A later call whose intent matches
    // an earlier one therefore reuses that PendingIntent with the new extras. The result may be
    // null.
    return taskStackBuilder.getPendingIntent(
      1000, // 疑似的なリクエストコード
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  fun launchActivity(deepLinkUri: Uri?) {
    val pendingIntent = buildPendingIntent(
      deepLinkUri, EventSource.WIDGET
    )

    // From API level 34 the sender must opt in to background activity starts explicitly. Earlier
    // levels send without options. A null PendingIntent sends nothing.
    if (Build.VERSION.SDK_INT >= 34) {
      pendingIntent?.send(
        ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(
          ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        ).toBundle()
      )
    } else {
      pendingIntent?.send()
    }
  }
}
