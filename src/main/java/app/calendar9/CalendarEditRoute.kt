/*
 * Hosts a modal bottom sheet with its own nested navigation controller, and offers two helpers
 * that open the device calendar app. The composable builds the sheet state, a BottomSheetNavigator
 * and a NavController, then hands all three, with the result handles, to SheetNavHost. A
 * DisposableEffect ties a MainScope and a ScreenSecurityListener to the window and controller. The
 * CalendarScreenDisposer it returns cancels that scope and unregisters the listener when the
 * effect leaves or restarts.
 */
package app.calendar9

import app.nav.result.NavResultHandle
import app.ui2.noRippleClickable
import app.crashlytics.Crashlytics as AppCrashlytics
import crash.LocalCrashlytics as LocalAppCrashlytics
import kotlin.jvm.internal.Ref
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.calendar.events.TabNotchShape
import analytics.ScreenName
import app.contentdetail.StateSetter

/**
 * Navigation destination content that hosts a modal bottom sheet navigator.
 *
 * @property sendScreenTransitionEvent Callback forwarding screen transition events.
 * @property contentDetailMovieState State handed on to the sheet content.
 */
class CalendarEditRoute(
    val sendScreenTransitionEvent: (ScreenName) -> Unit,
    val contentDetailMovieState: StateSetter,
) {
    companion object {
        fun openCalendarOnDate(
            context: Context,
            logger: AppCrashlytics,
            date: LocalDate,
        ) {
            val baseTime = ZonedDateTime.now()
            // Keeps the current time of day and zone and swaps in only the requested day, so only
            // the date shown differs from now.
            val targetTime = ZonedDateTime.of(date, baseTime.toLocalTime(), baseTime.zone)

            // Builds the calendar provider's time path, base URI then "time" then the epoch
            // milliseconds, which the calendar app opens on that moment.
            val uri = CalendarContract.CONTENT_URI.buildUpon()
                .appendEncodedPath("time")
                .appendEncodedPath(targetTime.toInstant().toEpochMilli().toString())
                .build()

            val intent = Intent(Intent.ACTION_VIEW).setData(uri)
            // The context comes from LocalContext and need not be an Activity, so NEW_TASK lets
            // startActivity run from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Failures such as no app handling the intent are recorded through the logger instead
            // of crashing the caller.
            runCatching { context.startActivity(intent) }
                .onFailure { logger.recordException(it) }
        }

        fun openCalendarEvent(
            context: Context,
            logger: AppCrashlytics,
            calendarEventId: String,
            calendarEventStartMilliSecond: Long
        ) {
            // The id must parse as a Long; a non-numeric id throws NumberFormatException here,
            // outside the runCatching below.
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarEventId.toLong())
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(uri)
            // The begin time tells the calendar app which occurrence to show when the event
            // repeats.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEventStartMilliSecond)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(intent) }
                .onFailure { logger.recordException(it) }
        }
    }

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Starts hidden, and skipHalfExpanded limits the sheet to hidden or fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(),
            skipHalfExpanded = true,
        )
        // Keyed on sheetState, so a new state instance gets a navigator bound to it.
        val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
        // Passing the sheet navigator lets sheet destinations in SheetNavHost render inside
        // ModalBottomSheetLayout below.
        val navController = rememberNavController(bottomSheetNavigator)
        // Null when no activity is present; the effect then registers the listener but launches no
        // flag reset.
        val window = LocalActivity.current?.window
        DisposableEffect(window, navController) {
            // This scope is not tied to composition, so the disposer returned below must cancel it
            // or the coroutines outlive the screen.
            val effectScope = MainScope()
            val screenSecurityListener = ScreenSecurityListener(Ref.ObjectRef<Job>(), window, effectScope, navController)
            navController.addOnDestinationChangedListener(screenSecurityListener)
            if (window != null) {
                // Suspends until no back stack entry has a route in excludedRoutes, then clears
                // FLAG_SECURE on the window.
                effectScope.launch { secureFlagReset(navController, window) }
            }
            // Compose calls dispose on this when window or navController changes or the route
            // leaves, cancelling effectScope and removing the listener.
            CalendarScreenDisposer(effectScope, navController, screenSecurityListener)
        }

        val context: Context = LocalContext.current
        val logger: AppCrashlytics = LocalAppCrashlytics.current
        // Both handles are keyed on navController, so each new controller gets fresh handles under
        // the same result keys.
        val calendarEditResultOwner = remember(navController) {
            NavResultHandle<Boolean>(navController, "#calendar_edit_result")
        }
        val calendarEditCloseOwner = remember(navController) {
            NavResultHandle<Unit>(navController, "#notification_setting_close_event")
        }

        // Sheet gestures are off, so a tap on the layout is the user's way to close the sheet;
        // hideIfVisible does nothing when it is already hidden.
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = Modifier.noRippleClickable(onClick = {
                coroutineScope.launch { sheetState.hideIfVisible() }
            }),
            sheetGesturesEnabled = false,
            sheetShape = TabNotchShape(),
        ) {
            SheetNavHost(
                navController = navController,
                sheetState = sheetState,
                calendarEditResult = calendarEditResultOwner,
                notificationSettingCloseEvent = calendarEditCloseOwner,
                contentDetailMovieState = contentDetailMovieState,
                sendScreenTransitionEvent = sendScreenTransitionEvent,
                // The graph opens the device calendar through openCalendarOnDate/openCalendarEvent
                // (OpenCalendarByDateAction, OpenCalendarEventAction) with these two.
                context = context,
                logger = logger,
            )
        }
    }
}
