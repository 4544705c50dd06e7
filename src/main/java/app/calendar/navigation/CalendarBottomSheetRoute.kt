package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.action.ErrorSupportAction
import app.calendar7.CalendarViewModel
import app.common.RetryAction
import app.content.ActionHandler
import app.theme.LocalPageStyle
import app.theme.PageHost

class CalendarBottomSheetRoute(
    private val navController: NavHostController,
    private val bottomSheetState: ActionHandler,
    private val onDismiss: ErrorSupportAction,
    private val onRetry: RetryAction,
    private val viewModel: CalendarViewModel,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(
        suspendCallback: ColumnScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Read during composition here and passed on to PageHost.
        val pageStyle = LocalPageStyle.current

        // A new CalendarSheetContent is created on every recomposition of this lambda and invoked
        // right away; it keeps no state between calls.
        PageHost(
            pageStyle = pageStyle,
            content = {
                CalendarSheetContent(
                    navController = navController,
                    bottomSheetState = bottomSheetState,
                    onDismiss = onDismiss,
                    onRetry = onRetry,
                    viewModel = viewModel,
                )()
            },
        )
    }
}
