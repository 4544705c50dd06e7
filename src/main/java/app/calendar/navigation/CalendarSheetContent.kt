package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.action.ErrorSupportAction
import app.calendar.events.EventContent
import app.calendar7.CalendarViewModel
import app.common.RetryAction
import app.content.ActionHandler

/**
 * ボトムシートに予定の内容を表示する
 */
class CalendarSheetContent(
    private val navController: NavHostController,
    private val bottomSheetState: ActionHandler,
    private val onDismiss: ErrorSupportAction,
    private val onRetry: RetryAction,
    private val viewModel: CalendarViewModel,
) {
    /**
     * Suppressed because this Unit-returning composable is named invoke, not in PascalCase.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        // Close pops the back stack, and the navigate lambda passes its route straight to
        // navController.navigate.
        EventContent(
            null,
            onClose = {
                navController.popBackStack()
            },
            bottomSheetState,
            onDismiss,
            { onRetry(it) },
            { navController.navigate(it) },
            viewModel,
        )
    }
}
