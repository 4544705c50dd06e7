/*
 * Maps navigation callbacks onto EventScreen's handlers: back pops the nav stack, and the four
 * constructor values are passed under EventScreen's own names, with onDismiss as the
 * notification-permission request and viewModel as the loader.
 */
package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.calendar9.CalendarDetailCallback
import app.calendar.events.EventScreen
import schedule.Schedule

/**
 * ボトムシートに予定の内容を表示する
 */
class CalendarSheetContent(
    private val navController: NavHostController,
    private val bottomSheetState: (String) -> Unit,
    private val onDismiss: CalendarDetailCallback,
    private val onRetry: (Schedule) -> Unit,
    private val viewModel: (String) -> Unit,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        // onRetry is wrapped in a lambda rather than passed directly, and it receives whatever
        // Schedule EventScreen hands over.
        EventScreen(
            onBack = {
                navController.popBackStack()
            },
            onClickSpecialContents = bottomSheetState,
            onRequestNotificationPermission = onDismiss,
            onNavigateOSCalendar = { onRetry(it) },
            loader = viewModel,
        )
    }
}
