/*
 * Converts a user event schedule response into a Schedule.OfficialEvent and rebuilds its memo
 * segments as description segments. PLAIN and INLINE_LINK items collect in a buffer. When an
 * INDEPENDENT_LINK, a BREAK_LINE or the end of the input arrives, flushPendingLabels emits the
 * buffer as one Group and empties it. toBrowserType turns each link's open mode into the matching
 * browser type.
 */
package app.mapper2

import app.net.model.MemoSegment
import app.net.model.UserEventSchedule
import schedule.DescriptionSegment
import schedule.Schedule
import schedule.ScheduleNotificationMinutes
import schedule.ScheduleNotificationSetting
import timber.log.Timber
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * イベントスケジュールレスポンスを、アプリ内で利用可能なオブジェクトに変換する
 */
internal fun UserEventSchedule.toEventSchedule(
): Schedule.OfficialEvent {
  val schedule = this
  val es = schedule.eventSchedule
  val de = es.memoSegments
  // Stays null when the response has no memo segments, and the return turns that into an empty
  // list; a present but empty list also ends as an empty list.
  var memoSegments: List<DescriptionSegment>? = null
  if (de != null) {
    val buffer = ArrayList<DescriptionSegment.Group.Item>()
    val newSegments = ArrayList<DescriptionSegment>()
    // Aliases newSegments, so segments appended below are visible through memoSegments.
    memoSegments = newSegments
    for (segment in de) {
      val value = segment.value
      val label = segment.label
      val openMode = segment.openMode
      when (segment.type) {
        // A PLAIN segment without a value is logged and dropped; it neither flushes nor breaks the
        // current group.
        MemoSegment.Type.PLAIN -> if (value != null) {
          buffer += DescriptionSegment.Group.Item.Plain(value)
        } else {
          Timber.tag("EventScheduleApiSchema").w("$segment: value is null. ignored.")
        }

        // An inline link needs label, value and openMode; if any is missing, the whole segment is
        // skipped.
        MemoSegment.Type.INLINE_LINK -> if (label == null || value == null || openMode == null) {
          Timber.tag("EventScheduleApiSchema").w("$segment label or value or openMode is null")
        } else {
          buffer += DescriptionSegment.Group.Item.Link(label, value, openMode.toBrowserType())
        }

        MemoSegment.Type.INDEPENDENT_LINK -> {
          // The flush runs before the link is checked, so buffered items keep their place even
          // when the link itself is dropped. Example: PLAIN a, INLINE_LINK x, INDEPENDENT_LINK y,
          // PLAIN b gives [Group(a, x), Link(y), Group(b)].
          buffer.flushPendingLabels(newSegments)
          if (label == null || value == null || openMode == null) {
            Timber.tag("EventScheduleApiSchema").w("$segment label or value or openMode is null")
          } else {
            newSegments += DescriptionSegment.Link(label, value, openMode.toBrowserType())
          }
        }

        MemoSegment.Type.BREAK_LINE -> {
          buffer.flushPendingLabels(newSegments)
          newSegments += DescriptionSegment.LineBreak
        }
      }
    }
    // Emits items left after the last block-level segment; without it, trailing text would be
    // lost.
    buffer.flushPendingLabels(newSegments)
  }
  // Times are epoch seconds. notifyBeforeSeconds is truncated to whole minutes, so 90 seconds
  // becomes 1. Minutes are null when notifications are off, and a blank spot id becomes null.
  return Schedule.OfficialEvent(
    id = schedule.id,
    startedAt = Instant.ofEpochSecond(es.startedAt),
    endedAt = Instant.ofEpochSecond(es.endedAt),
    isUndefinedEndedAt = es.isUndefinedEndedAt,
    isAllDay = es.allDay,
    name = es.name,
    isHidden = schedule.isHidden,
    notificationSetting = ScheduleNotificationSetting(
      enableNotification = schedule.enableNotification,
      notificationMinutes = ScheduleNotificationMinutes(TimeUnit.SECONDS.toMinutes(schedule.notifyBeforeSeconds).toInt()).takeIf { schedule.enableNotification },
    ),
    categoryLabel = es.categoryName,
    iconUrl = es.iconUrl,
    linkContentId = es.linkContentId,
    linkSpotId = es.linkSpotId.takeUnless { it.isBlank() },
    isHomeDisplayable = es.isDisplayHomeView,
    isOther = es.isOtherEvent,
    largeCategory = es.largeCategory,
    nintendoMusicUrl = es.nintendoMusicUrl,
    descriptionSegments = memoSegments ?: emptyList(),
  )
}

/**
 * An exhaustive when, so a new OpenMode entry will not compile until it gets a branch here.
 */
internal fun MemoSegment.OpenMode.toBrowserType(): DescriptionSegment.BrowserType = when (this) {
  MemoSegment.OpenMode.EXTERNAL_BROWSER -> DescriptionSegment.BrowserType.EXTERNAL_BROWSER
  MemoSegment.OpenMode.IN_APP_BROWSER -> DescriptionSegment.BrowserType.IN_APP_BROWSER
  MemoSegment.OpenMode.WEBVIEW_NORMAL -> DescriptionSegment.BrowserType.WEBVIEW_NORMAL
  MemoSegment.OpenMode.WEBVIEW_FULLSCREEN -> DescriptionSegment.BrowserType.WEBVIEW_FULLSCREEN
}

/**
 * Groups a copy of the buffer and then clears it for reuse; an empty buffer adds nothing, so no
 * empty Group is produced.
 */
internal fun ArrayList<DescriptionSegment.Group.Item>.flushPendingLabels(newSegments: ArrayList<DescriptionSegment>) {
  if (this.isNotEmpty()) {
    newSegments += DescriptionSegment.Group(toList())
    this.clear()
  }
}
