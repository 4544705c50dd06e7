/*
 * Exposes a bottom-sheet destination as a four-argument function taking a ColumnScope, a back
 * stack entry, a Composer and an Int, and forwards every call to the composable held in content.
 * Content reads the ambient page style and renders CalendarSheetContent inside PageHost, passing
 * the five constructor callbacks through unchanged.
 */
package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar9.CalendarDetailCallback
import app.theme2.LocalPageStyle
import app.theme2.PageHost
import schedule.Schedule

class CalendarBottomSheetRoute(
    private val navController: NavHostController,
    private val bottomSheetState: (String) -> Unit,
    private val onDismiss: CalendarDetailCallback,
    private val onRetry: (Schedule) -> Unit,
    private val viewModel: (String) -> Unit,
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Built once per route instance; the lambda runs with the ColumnScope as receiver and hands it
     * and the entry to Content.
     */
    private val content = routeContent<ColumnScope> { entry -> Content(this, entry) }

    override fun invoke(p1: ColumnScope, p2: NavBackStackEntry, p3: Composer, p4: Int) = content(p1, p2, p3, p4)
    @SuppressLint("ComposableNaming")
    @Composable
    fun Content(
        suspendCallback: ColumnScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val pageStyle = LocalPageStyle.current

        // A new CalendarSheetContent is created and invoked each time this content lambda
        // recomposes; it holds no state of its own.
        PageHost(
            ip = pageStyle,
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
