package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import app.action.ErrorSupportAction
import app.calendar.top.CalendarTopController
import app.calendar.top.MainScaffold
import app.calendar7.OpenCalendarDetailDeepLinkEvent
import app.ui.components.CacheStore
import app.common.RetryAction
import app.ui.components.ActionRunner
import app.feed.ScheduleEditCallback
import app.feed.SwitchLambda
import bottomnav.BottomNavigationBarState

/**
 * Hands every dependency to MainScaffold unchanged. A null detailState means no deep-link detail
 * event is shown.
 */
class CalendarDetailContent(
    private val detailRoute: BottomNavigationBarState,
    private val scheduleHost: CacheStore,
    private val detailNavigator: CalendarTopController,
    private val detailState: OpenCalendarDetailDeepLinkEvent?,
    private val detailConfig: StateActionFunction,
    private val onBack: ErrorSupportAction,
    private val onEdit: ScheduleEditCallback,
    private val onRetry: RetryAction,
    private val snackbarHost: ActionRunner,
    private val scheduleState: SwitchLambda,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        // Named arguments keep the mapping right even though onRetry and onEdit are listed in a
        // different order than the constructor.
        MainScaffold(
            detailRoute = detailRoute,
            scheduleHost = scheduleHost,
            detailNavigator = detailNavigator,
            detailState = detailState,
            detailConfig = detailConfig,
            onBack = onBack,
            onRetry = onRetry,
            onEdit = onEdit,
            snackbarHost = snackbarHost,
            scheduleState = scheduleState,
        )
    }
}
