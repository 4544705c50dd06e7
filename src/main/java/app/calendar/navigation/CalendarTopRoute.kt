/*
 * Assembles the calendar top screen from its navigation entry: it turns optional deep-link
 * arguments into a detail-open event, keeps list and pager states across recompositions, and
 * passes everything to CalendarDetailContent inside PageHost. The argument keys are the query
 * names written by CalendarNavigation.Top.buildTopDeepLink.
 */
package app.calendar.navigation

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import app.calendar7.CalendarViewModel
import app.calendar7.OpenCalendarDetailDeepLinkEvent
import app.events.EventListState
import app.nav.RouteContent
import app.theme2.LocalPageStyle
import app.theme2.PageHost
import app.ui.common.CalendarPagerState
import app.ui.common.NavigationRequestHandler
import app.ui.common.ScheduleEditorLauncher
import app.ui.components.CacheStore
import app.ui.components.SwitchActionFunction
import bottomnav.BottomNavigationBarState
import schedule.ScheduleType

/**
 * ディープリンクの引数があれば詳細表示イベントを付けてカレンダー画面を表示する
 */
class CalendarTopRoute(
    private val detailRoute: BottomNavigationBarState,
    private val scheduleHost: CacheStore,
    private val viewModel: CalendarViewModel,
    private val detailConfig: CalendarState,
    private val navigationRequestHandler: NavigationRequestHandler,
    private val scheduleEditorLauncher: ScheduleEditorLauncher,
    // Opens a tapped schedule's detail sheet (SwitchActionFunction's default kind).
    private val onClickSchedule: SwitchActionFunction,
) : RouteContent() {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The bundle may be null; every read below then yields null and no deep-link event is
        // made.
        val detail = entry.arguments
        val detailId = detail?.getString("calendar_detail_id")
        val detailType =
            detail?.let {
                // The type is read as a Parcelable under this key, so whatever fills the arguments
                // must store a ScheduleType Parcelable there.
                BundleCompat.getParcelable(it, "calendar_detail_type", ScheduleType::class.java)
            }
        // Both values are required: an id with no type, or a type with no id, gives null.
        val deeplinkParam =
            if (detailId != null && detailType != null) {
                OpenCalendarDetailDeepLinkEvent(
                    detailId,
                    detailType,
                )
            } else {
                null
            }

        // Read on each composition to key the pager state below.
        val uiState = viewModel.uiState.value
        val lazyListState = rememberLazyListState()
        PageHost(ip = LocalPageStyle.current) {
            // EventListState is remembered per lazyListState, so the same instance survives
            // recompositions while the list state is kept.
            CalendarDetailContent(
                detailRoute = detailRoute,
                scheduleHost = scheduleHost,
                detailNavigator = viewModel,
                detailState = deeplinkParam,
                detailConfig = detailConfig,
                onBack = remember(lazyListState) { EventListState(lazyListState) },
                onEdit = onClickSchedule,
                onRetry = remember(uiState.minCalendarMonth, uiState.maxCalendarMonth) {
                    // Recreated only when the min or max month changes; for example, moving
                    // maxCalendarMonth one month later yields a new pager over the wider range,
                    // while other uiState changes keep the old instance.
                    CalendarPagerState(uiState.minCalendarMonth, uiState.maxCalendarMonth)
                },
                snackbarHost = navigationRequestHandler,
                scheduleState = scheduleEditorLauncher,
            )()
        }
    }
}
