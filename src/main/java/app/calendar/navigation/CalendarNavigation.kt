/*
 * Declares the calendar feature's route patterns, the helpers that fill them in, and the NavTypes
 * that carry Schedule and ScheduleType arguments. The helpers write values as JSON text into URLs;
 * the NavTypes decode that text in parseValue and move the decoded objects through a Bundle as
 * Parcelables, so both types must support JSON serialisation and be Parcelable.
 */
package app.calendar.navigation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import timber.log.Timber
import app.nav.graph.NavRoute
import app.nav.result.KeyedNavResult
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import schedule.Schedule
import schedule.ScheduleType

object CalendarNavigation {
    data object Top : NavRoute {
        override val route = "calendar_top?selectionDate={selectionDate}"

        /**
         * The id and the JSON text of the type are inserted into the query string as given; the
         * parameter names are the keys CalendarTopRoute reads from its entry arguments.
         */
        fun buildTopDeepLink(scheduleId: String, scheduleType: ScheduleType): String {
            val encodedScheduleType = Json.Default.encodeToString(scheduleType)
            return "https://links.example/calendar_top?calendar_detail_id=$scheduleId&calendar_detail_type=$encodedScheduleType"
        }
    }

    data object Add : NavRoute {
        override val route = "calendar_add?selectionDate={selectionDate}"
    }

    data object Edit : NavRoute {
        override val route = "calendar_edit?schedule={schedule}"
    }

    /**
     * Gives the feature a route name with no arguments and points at Top through topRoute.
     */
    object CalendarRoute : NavRoute {
        val topRoute = Top

        override val route = "calendar_route"
    }

    data object Detail : NavRoute {
        override val route = "calendar_detail/{schedule_id}?schedule_type={schedule_type}&target_schedule={target_schedule}"

        val deepLink = "https://calendar-app.example/calendar_detail/{schedule_id}?schedule_type={schedule_type}&target_schedule={target_schedule}"

        /**
         * Builds a relative URI that matches the route pattern: the id becomes the second path
         * segment and both query values are JSON text that Uri.Builder percent-encodes, so an id
         * abc yields a string starting calendar_detail/abc?schedule_type=. The whole schedule is
         * also written to the debug log.
         */
        fun buildDetailUri(schedule: Schedule): String {
            Timber.tag("CalendarNavigation").d("navigate to detail: schedule = $schedule")
            val builder =
                Uri.Builder().apply {
                    path("calendar_detail")
                    appendPath(schedule.id)
                    appendQueryParameter(
                        "schedule_type",
                        Json.Default.encodeToString(schedule.scheduleType),
                    )
                    appendQueryParameter(
                        "target_schedule",
                        Json.Default.encodeToString(schedule),
                    )
                }
            return builder.build().toString()
        }

        /**
         * Allows null, so get returns null when the key is absent; put and get use the Parcelable
         * form, while parseValue reads the JSON that buildDetailUri writes.
         */
        @JvmField
        val scheduleNavType =
            object : NavType<Schedule>(
                isNullableAllowed = true,
            ) {
                override fun get(
                    bundle: Bundle,
                    key: String,
                ): Schedule? = BundleCompat.getParcelable(bundle, key, Schedule::class.java)

                override fun parseValue(value: String): Schedule = Json.Default.decodeFromString(value)

                override fun put(
                    bundle: Bundle,
                    key: String,
                    value: Schedule,
                ) {
                    bundle.putParcelable(key, value)
                }
            }
    }

    /**
     * Same pattern as scheduleNavType but for ScheduleType, and it sits on CalendarNavigation
     * itself rather than inside Detail.
     */
    @JvmField
    val scheduleTypeNavType =
        object : NavType<ScheduleType>(isNullableAllowed = true) {
            override fun get(
                bundle: Bundle,
                key: String,
            ): ScheduleType? = BundleCompat.getParcelable(bundle, key, ScheduleType::class.java)

            override fun parseValue(value: String): ScheduleType = Json.Default.decodeFromString(value)

            override fun put(
                bundle: Bundle,
                key: String,
                value: ScheduleType,
            ) {
                bundle.putParcelable(key, value)
            }
        }
}
