/*
 * Collects the calendar screen's dependencies in one holder and, when invoked as a composable,
 * hands them all to MainScaffold in a single call. It keeps no state, and CalendarTopRoute builds
 * a fresh instance each time its PageHost content runs.
 */
package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import app.calendar7.CalendarViewModel
import app.calendar7.MainScaffold
import app.calendar7.OpenCalendarDetailDeepLinkEvent
import app.ui.components.CacheStore
import app.events.EventListState
import app.ui.common.CalendarPagerState
import app.ui.common.NavigationRequestHandler
import app.ui.common.ScheduleEditorLauncher
import app.ui.components.SwitchActionFunction
import bottomnav.BottomNavigationBarState

class CalendarDetailContent(
    private val detailRoute: BottomNavigationBarState,
    private val scheduleHost: CacheStore,
    private val detailNavigator: CalendarViewModel,
    private val detailState: OpenCalendarDetailDeepLinkEvent?,
    private val detailConfig: CalendarState,
    private val onBack: EventListState,
    private val onEdit: SwitchActionFunction,
    private val onRetry: CalendarPagerState,
    private val snackbarHost: NavigationRequestHandler,
    private val scheduleState: ScheduleEditorLauncher,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        // Arguments are matched to MainScaffold's parameter names, not to these fields' names:
        // detailConfig becomes listState, onBack eventListState, onRetry pagerState, onEdit
        // accentColor and snackbarHost navigationRequestHandler.
        MainScaffold(
            bottomNavigationBarState = detailRoute,
            scrollToTopController = scheduleHost,
            viewModel = detailNavigator,
            launchArgs = detailState,
            listState = detailConfig,
            eventListState = onBack,
            pagerState = onRetry,
            accentColor = onEdit,
            navigationRequestHandler = snackbarHost,
            scheduleEditorLauncher = scheduleState,
        )
    }
}
