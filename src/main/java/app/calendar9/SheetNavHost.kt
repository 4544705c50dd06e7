package app.calendar9

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import analytics.ScreenName
import app.contentdetail.StateSetter
import app.crashlytics.Crashlytics
import app.nav.result.NavResultHandle

/**
 * The main graph inside the bottom-sheet host of [CalendarEditRoute]: it starts at the bottom
 * navigation screen, and [AppNavGraph] registers every destination on [navController].
 *
 * @param calendarEditResult Result of the calendar edit screen, read by the bottom navigation.
 * @param notificationSettingCloseEvent Close event of the notification settings, read by the
 *        content detail and web view.
 * @param context With [logger], opens the device calendar for the schedule routes.
 */
@Composable
fun SheetNavHost(
    navController: NavHostController,
    sheetState: ModalBottomSheetState,
    calendarEditResult: NavResultHandle<Boolean>,
    notificationSettingCloseEvent: NavResultHandle<Unit>,
    contentDetailMovieState: StateSetter,
    sendScreenTransitionEvent: (ScreenName) -> Unit,
    context: Context,
    logger: Crashlytics,
) {
    NavHost(
        navController = navController,
        startDestination = "bottom_navigation_screen",
    ) {
        AppNavGraph(
            sendScreenTransitionEvent,
            notificationSettingCloseEvent,
            calendarEditResult,
            navController,
            logger,
            sheetState,
            context,
            contentDetailMovieState,
        ).invoke(this)
    }
}
