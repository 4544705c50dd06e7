/*
 * Builds the footer UI model for a premiere broadcast: a title, an optional label and a start-time
 * text derived from the gap between now and the premiere start. Both create overloads and refresh
 * pass everything to build, which does all formatting. refresh and the create overload taking
 * previous keep an existing model's full-screen, icon, next-content and title values and recompute
 * only the texts. The texts come from localized strings of the given Context, so calling again
 * with a later now yields an updated countdown or elapsed text.
 */
package app.contentdetail

import android.content.Context
import logging.Logger
import com.jaldavan.aquavast.R
import app.notification.format.DateFormatUtils
import app.util.formatNumber
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toKotlinDuration

data class PremiereBroadcastFooterUiModel(
    val isFullScreen: Boolean,
    val hasFullScreenIcon : Boolean,
    val hasNextContent : Boolean,
    val title: String,
    val premiereBroadcastLabel: String?,
    val startTimeText: String?
) {

    companion object PremiereFooterFactory {

        /**
         * A new model always starts with isFullScreen false and the start-time text shown; only
         * the broadcast label can be hidden, and it is shown by default.
         */
        fun create(
            hasFullScreenIcon : Boolean,
            hasNextContent : Boolean,
            title: String,
            premiereStartTime: Instant,
            now: Instant,
            zoneId: ZoneId,
            locale: Locale,
            context: Context,
            showPremiereBroadcastLabel: Boolean = true
        ) : PremiereBroadcastFooterUiModel {
            return PremiereBroadcastFooterUiModel.build(
                isFullScreen = false,
                hasFullScreenIcon = hasFullScreenIcon,
                hasNextContent = hasNextContent,
                showPremiereBroadcastLabel = showPremiereBroadcastLabel,
                showPremiereStartTimeLabel = true,
                title = title,
                premiereStartTime = premiereStartTime,
                now = now,
                zoneId = zoneId,
                locale = locale,
                context = context
            )
        }

        /**
         * Rebuilds this model's texts for a new start time and new label flags, keeping its
         * isFullScreen, icon, next-content and title values.
         */
        fun PremiereBroadcastFooterUiModel.refresh(
            showPremiereBroadcastLabel: Boolean,
            showPremiereStartTimeLabel: Boolean,
            premiereStartTime: Instant,
            now: Instant,
            zoneId: ZoneId,
            locale: Locale,
            context: Context
        ) : PremiereBroadcastFooterUiModel {
            return PremiereBroadcastFooterUiModel.build(
                isFullScreen = this.isFullScreen,
                hasFullScreenIcon = this.hasFullScreenIcon,
                hasNextContent = this.hasNextContent,
                showPremiereBroadcastLabel = showPremiereBroadcastLabel,
                showPremiereStartTimeLabel = showPremiereStartTimeLabel,
                title = this.title,
                premiereStartTime = premiereStartTime,
                now = now,
                zoneId = zoneId,
                locale = locale,
                context = context
            )
        }

        /**
         * [previous] with its texts recomputed for [premiereStartTime]; without a start time it is
         * kept as it is.
         */
        fun create(
            previous: PremiereBroadcastFooterUiModel,
            showPremiereBroadcastLabel: Boolean,
            showPremiereStartTimeLabel: Boolean,
            premiereStartTime: Instant?,
            now: Instant,
            zoneId: ZoneId,
            locale: Locale,
            context: Context
        ): PremiereBroadcastFooterUiModel =
            if (premiereStartTime == null) previous
            else previous.refresh(showPremiereBroadcastLabel, showPremiereStartTimeLabel, premiereStartTime, now, zoneId, locale, context)

        /**
         * diff is premiereStartTime minus now: zero or positive gives a date plus countdown,
         * negative gives elapsed time. Example: now 10:00 and start 12:30 give 2h30m, so the hours
         * text prints 2; start 09:15 gives -45m, flipped to 45m for the elapsed minutes text.
         */
        fun build(
            isFullScreen: Boolean,
            hasFullScreenIcon : Boolean,
            hasNextContent : Boolean,
            showPremiereBroadcastLabel: Boolean,
            showPremiereStartTimeLabel: Boolean,
            title: String,
            premiereStartTime: Instant,
            now: Instant,
            zoneId: ZoneId,
            locale: Locale,
            context: Context
        ): PremiereBroadcastFooterUiModel {
            // Declared var because the elapsed branch negates it.
            var diff = java.time.Duration.between(now, premiereStartTime).toKotlinDuration()

            var startTimeText = ""

            // Logs the inputs and the computed gap on every build.
            Logger.tag("MoviePlayer")
            Logger.logMessage("now = $now, premiereStartTime = $premiereStartTime, diff = $diff")

            // A gap of exactly zero counts as upcoming, so it shows the seconds text rather than
            // an elapsed text.
            if (diff >= Duration.ZERO) {
                // Format start time
                val startTime = context.getString(R.string.premiere_broadcast_start_time_format_without_time)
                // A formatting failure becomes an empty date, so the final text then starts with
                // the separator, as " | " followed by the countdown.
                val formattedStartTime = runCatching {
                    DateFormatUtils.formatWithWeekday(
                        pattern = startTime,
                        temporal = premiereStartTime,
                        week = premiereStartTime.atZone(zoneId).dayOfWeek,
                        context = context,
                        zone = zoneId,
                        locale = locale

                    )
                }.getOrDefault("")
                startTimeText = formattedStartTime

                // Format the time left until the start in the largest fitting unit
                val diffText = when {
                    // Whole units truncate: 59m59s shows 59 minutes, 1h59m shows 1 hour and 47h
                    // shows 1 day.
                    diff < 1.minutes -> context.getString(R.string.premiere_broadcast_start_diff_seconds_text)
                    diff < 1.hours -> context.getString(R.string.premiere_broadcast_start_diff_minutes_text, diff.inWholeMinutes.formatNumber(locale))
                    diff < 1.days -> context.getString(R.string.premiere_broadcast_start_diff_hours_text, diff.inWholeHours.formatNumber(locale))
                    else -> context.getString(R.string.premiere_broadcast_start_diff_days_text, diff.inWholeDays.formatNumber(locale))
                }
                // Date and countdown are joined as "<date> | <countdown>".
                startTimeText = startTimeText.plus(" | $diffText")
            } else {
                // Format elapsed time since premiere start
                if (diff < Duration.ZERO) {
                    // Makes the gap positive so the same thresholds and whole-unit conversions
                    // used for the countdown also apply to elapsed time.
                    diff = -diff
                }

                startTimeText = when {
                    // In the first minute after the start the text is empty, and no start date
                    // appears in any elapsed case.
                    diff < 1.minutes -> ""
                    diff < 1.hours -> context.getString(R.string.premiere_broadcast_elapsed_minutes_text, diff.inWholeMinutes.formatNumber(locale))
                    diff < 1.days -> context.getString(R.string.premiere_broadcast_elapsed_hours_text, diff.inWholeHours.formatNumber(locale))
                    else -> context.getString(R.string.premiere_broadcast_elapsed_days_text, diff.inWholeDays.formatNumber(locale))
                }
            }

            // Label and start text are resolved only here; a hidden one is null, while a shown
            // start text may still be empty as described above.
            return PremiereBroadcastFooterUiModel(
                isFullScreen = isFullScreen,
                hasFullScreenIcon = hasFullScreenIcon,
                hasNextContent = hasNextContent,
                title = title,
                premiereBroadcastLabel = if (showPremiereBroadcastLabel)
                    context.getString(R.string.premiere_broadcast_label) else null,
                startTimeText = if (showPremiereStartTimeLabel) startTimeText else null
            )
        }
    }
}
