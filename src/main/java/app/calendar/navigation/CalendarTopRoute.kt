package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import app.action.ErrorSupportAction
import app.calendar.top.CalendarTopController
import app.calendar7.OpenCalendarDetailDeepLinkEvent
import app.ui.components.CacheStore
import app.common.RetryAction
import app.ui.components.ActionRunner
import app.feed.ScheduleEditCallback
import app.feed.SwitchLambda
import bottomnav.BottomNavigationBarState
import app.theme.LocalPageStyle
import app.theme.PageHost
import schedule.ScheduleType

/**
 * ディープリンクの引数があれば詳細表示イベントを付けてカレンダー画面を表示する
 */
class CalendarTopRoute(
    private val detailRoute: BottomNavigationBarState,
    private val scheduleHost: CacheStore,
    private val detailNavigator: CalendarTopController,
    private val detailConfig: StateActionFunction,
    private val onBack: ErrorSupportAction,
    private val detailState: ScheduleEditCallback,
    private val onRetry: RetryAction,
    private val snackbarHost: ActionRunner,
    private val scheduleState: SwitchLambda,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(
        suspendCallback: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Arguments may be null, and then no detail event is built.
        val detail = entry.arguments
        val detailId = detail?.getString("calendar_detail_id")
        val detailType =
            detail?.let {
                // BundleCompat gives the typed getParcelable on every API level, and it returns
                // null when the key is missing or holds another type.
                BundleCompat.getParcelable(it, "calendar_detail_type", ScheduleType::class.java)
            }
        // These keys match the query names in Top.buildTopDeepLink. An event is built only when
        // both the id and the type are present, and either one alone is ignored.
        val deeplinkParam =
            if (detailId != null && detailType != null) {
                OpenCalendarDetailDeepLinkEvent(
                    detailId,
                    detailType,
                )
            } else {
                null
            }

        // deeplinkParam is rebuilt from the same entry arguments on every recomposition, so
        // MainScaffold receives an equal value each time.
        PageHost(
            pageStyle = LocalPageStyle.current,
            content = {
                CalendarDetailContent(
                    detailRoute = detailRoute,
                    scheduleHost = scheduleHost,
                    detailNavigator = detailNavigator,
                    detailState = deeplinkParam,
                    detailConfig = detailConfig,
                    onEdit = detailState,
                    onBack = onBack,
                    onRetry = onRetry,
                    snackbarHost = snackbarHost,
                    scheduleState = scheduleState,
                )()
            },
        )
    }
}
