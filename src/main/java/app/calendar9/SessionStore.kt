/*
 * Builds the main graph's bottom navigation screen. SessionStore.Content keeps the state its tabs
 * share: the bar state, the scroll-to-top store, the offline flag and a holder for the tabs' own
 * controller. It builds each tab's screen once per controller and hands them to
 * showBottomNavigationBar. Its navGraph lambda records the tabs' controller, then registers the
 * home, calendar and settings graphs. The home feed's date click reaches the calendar tab only
 * through that recorded controller, so it does nothing before the host has built its graph.
 */
package app.calendar9

import analytics.ScreenName
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import app.theme2.AppTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.announcement.NavigateAnnouncementOrRealEventRequest
import app.home.HomeNavigation
import app.calendar.navigation.CalendarNavigation
import app.calendar.navigation.CalendarState
import app.calendar.navigation.CalendarTopRoute
import app.calendar7.CalendarViewModel
import app.ui.common.NavigationRequestHandler
import app.ui.common.ScheduleEditorLauncher
import androidx.hilt.navigation.compose.hiltViewModel
import app.crashlytics.Crashlytics
import app.favorites.ui.PlayerViewBinder
import app.home.HomeScreenComposable
import app.nav.BottomBarItem
import app.nav.RouteContent
import app.nav.TopNavigationController
import app.nav.result.NavResultHandle
import app.nav.showBottomNavigationBar
import app.navigation.AppVersionUpdateBottomSheet
import app.navigation.DailyNotificationIntroductionTooltip
import app.navigation.HomeNavigator
import app.navigation.ScheduleComponentsState
import app.ui.ViewLambda
import app.ui.components.CacheStore
import app.ui.components.ErrorContentLambda
import app.ui.components.SwitchActionFunction
import bottomnav.BottomNavigationBarState
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import settings.SettingScreenContent

/**
 * Content of the main graph's "bottom_navigation_screen" (AppNavGraph): the bottom navigation host
 * with its three tab graphs, "home_route", "calendar_route" and "setting_route". [navController]
 * is the main graph's controller, which the tabs' screens open their pages on.
 */
class SessionStore(
    private val calendarEditNavigationResult: NavResultHandle<*>,
    private val navController: NavHostController,
    private val stateHolder: ModalBottomSheetState,
    private val context: Context,
    private val screenTracker: Crashlytics,
    private val sendScreenTransitionEvent: (ScreenName) -> Unit,
) : RouteContent() {

    /**
     * Runs on every recomposition; the remember calls keep the screen objects and shared state
     * across them, so tabs are not rebuilt each frame.
     */
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Created once with a visible 56 dp bar. The same instance goes to the calendar screen and
        // to the host, so both read and change one bar state.
        val bottomNavigationBarState = remember { BottomNavigationBarState(bottomBarVisible = true, bottomBarHeight = 56.dp) }
        // Each tab stores its scroll-to-top action here under its route.
        val scrollToTopController = remember { CacheStore() }
        // Whether the home feed shows its offline banner.
        val offlineBannerShown = remember { mutableStateOf(false) }
        // The tabs' own controller, known once the host has built its graph.
        val topNavigation = remember { Ref.ObjectRef<TopNavigationController>() }
        // Keyed on navController, so a different main controller rebuilds the home screen.
        // onClickDate reads topNavigation.element when clicked, not when built, because the holder
        // is still empty at this point.
        val homeScreen = remember(navController) {
            HomeScreenComposable(
                PlayerViewBinder(2, offlineBannerShown),
                scrollToTopController,
                ErrorContentLambda(2, navController),
                HomeNavigator(navController),
                AppVersionUpdateBottomSheet(),
                DailyNotificationIntroductionTooltip { navController.navigate("notification_setting_top") },
                ScheduleComponentsState(
                    // A schedule's detail sheet, unless a sheet is shown (as the calendar's schedules open it).
                    onClickSchedule = @Suppress("UNCHECKED_CAST") (SwitchActionFunction(9, navController, stateHolder) as (schedule.Schedule) -> Unit),
                    onClickDate = { date -> topNavigation.element?.let { openCalendarOn(it, date) } },
                ),
                MainNavActions(navController, 1),
            )
        }
        // Keyed on navController like the home screen, so it is rebuilt only when the main
        // controller changes.
        val settingScreen = remember(navController) { SettingScreenContent(navController) }
        // The view model is passed both to the calendar screen and to showBottomNavigationBar, so
        // the tab and the host share one instance.
        val calendarViewModel: CalendarViewModel = hiltViewModel()
        // Keyed on the controller and the view model, so a new instance of either rebuilds the
        // calendar screen around it.
        val calendarScreen = remember(navController, calendarViewModel) {
            CalendarTopRoute(
                bottomNavigationBarState,
                scrollToTopController,
                calendarViewModel,
                CalendarState(navController, 2),
                NavigationRequestHandler(navController),
                ScheduleEditorLauncher(OpenCalendarByDateAction(context, screenTracker)),
                SwitchActionFunction(9, navController, stateHolder),
            )
        }
        // navGraph stores the controller before registering the graphs, which is what later lets
        // openCalendarOn switch tabs from the home feed.
        showBottomNavigationBar(
            bottomNavigationBarState = bottomNavigationBarState,
            navGraph = { topNavigationController ->
                topNavigation.element = topNavigationController
                homeGraph(homeScreen)
                calendarGraph(calendarScreen)
                settingGraph(settingScreen)
            },
            sendScreenTransitionEvent = sendScreenTransitionEvent,
            // The host's tab click (nav/BottomBarItemClick) navigates; a selection needs nothing more here.
            onBottomTabItemSelected = {},
            calendarViewModel = calendarViewModel,
            spotViewModel = hiltViewModel(),
            // The reselected tab's scroll-to-top action, stored under its navScope.
            onCurrentBottomTabItemSelected = remember(scrollToTopController) {
                // Remembered on the store, so the host receives the same callback object across
                // recompositions and does not see a new one each time.
                @Suppress("UNCHECKED_CAST")
                (ViewLambda(10, scrollToTopController) as (BottomBarItem) -> Unit)
            },
        )
        // The home feed's offline banner, over the top of the tabs while the feed says it is offline.
        if (offlineBannerShown.value) {
            // Reading offlineBannerShown.value above subscribes Content to the flag, so any change
            // to it recomposes and shows or hides this banner.
            Text(
                text = stringResource(R.string.home_offline_banner),
                color = AppTheme.colors.setting.commonText,
                modifier = Modifier.fillMaxWidth().background(AppTheme.colors.setting.commonBg).padding(8.dp),
            )
        }
    }

    /** Selects [date] in the calendar and shows the calendar tab on it. */
    private fun openCalendarOn(topNavigation: TopNavigationController, date: LocalDate) {
        // The date is set in the view model first. It then reaches the calendar even when
        // launchSingleTop reuses an existing top entry, whose arguments stay as they were.
        topNavigation.calendarViewModel.selectDate(date)
        // calendar_top lives in the tab graph, so navigation goes through the tabs' controller
        // rather than the main one.
        val tabs = topNavigation.navController
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which becomes the selectionDate query
        // value.
        tabs.navigate("calendar_top?selectionDate=$date") {
            // Pops back to the tab graph's start destination and saves the popped tabs' state, so
            // the tab being left can be restored when it is selected again.
            popUpTo(tabs.graph.findStartDestination().id) { saveState = true }
            // When calendar_top is already on top, no second copy is pushed.
            launchSingleTop = true
        }
    }
}

/**
 * The home tab: "home_top", the feed. Its links carry an announcement to open (notifications,
 * MainActivity's home links).
 */
private fun NavGraphBuilder.homeGraph(homeScreen: HomeScreenComposable) {
    // The nested graph's route is the bar item's own, so navigating to that route lands on
    // home_top.
    navigation(startDestination = "home_top", route = BottomBarItem.HomeTab.route) {
        // Every argument is optional, so a bare home_top opens the plain feed. Each deep link
        // fills either the three announcement arguments or deep_link_model, and the rest stay
        // null.
        composable(
            route = "home_top",
            arguments = listOf(
                NavigateAnnouncementOrRealEventRequest.ARG_ID,
                NavigateAnnouncementOrRealEventRequest.ARG_URL,
                NavigateAnnouncementOrRealEventRequest.ARG_BROWSING_TYPE,
            ).map { name ->
                navArgument(name) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            } + navArgument("deep_link_model") {
                // A custom NavType turns the deep_link_model text from the link into its value;
                // when it is absent, the value is null.
                type = HomeNavigation.HomeNavType
                nullable = true
                defaultValue = null
            },
            deepLinks = listOf(
                navDeepLink {
                    // The placeholders match the argument names above. A link that omits one of
                    // them leaves that argument at its null default.
                    uriPattern = "https://links.example/home_top?" +
                        "announcement_detail_id={announcement_detail_id}&" +
                        "announcement_detail_url={announcement_detail_url}&" +
                        "announcement_detail_browsing_type={announcement_detail_browsing_type}"
                },
                navDeepLink { uriPattern = "https://links.example/home_top?deep_link_model={deep_link_model}" },
            ),
        ) { entry -> homeScreen.Content(this, entry) }
    }
}

/** The settings tab: "setting_top", the settings list. */
private fun NavGraphBuilder.settingGraph(settingScreen: SettingScreenContent) {
    // Settings has no arguments or deep links; it is just the tab's start page.
    navigation(startDestination = "setting_top", route = BottomBarItem.SettingTab.route) {
        composable("setting_top") { entry -> settingScreen.Content(this, entry) }
    }
}

/**
 * The calendar tab: "calendar_top", the month of the selected date. Its links open a schedule's
 * detail (CalendarNavigation.Top.buildTopDeepLink).
 */
private fun NavGraphBuilder.calendarGraph(calendarScreen: CalendarTopRoute) {
    // The route names come from CalendarNavigation, so links built there match what is registered
    // here.
    navigation(startDestination = CalendarNavigation.Top.route, route = CalendarNavigation.CalendarRoute.route) {
        // selectionDate is filled by openCalendarOn. The detail arguments come only from the
        // second deep link, and the first link opens the month with all three null.
        composable(
            route = CalendarNavigation.Top.route,
            arguments = listOf(
                navArgument("selectionDate") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("calendar_detail_id") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("calendar_detail_type") {
                    // calendar_detail_type goes through CalendarNavigation's NavType, which turns
                    // the link's text into a schedule type.
                    type = CalendarNavigation.scheduleTypeNavType
                    nullable = true
                    defaultValue = null
                },
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = "https://links.example/calendar_top" },
                navDeepLink {
                    // Both detail placeholders are in one pattern; a link with only one of them
                    // leaves the other argument null.
                    uriPattern = "https://links.example/calendar_top?" +
                        "calendar_detail_id={calendar_detail_id}&calendar_detail_type={calendar_detail_type}"
                },
            ),
        ) { entry -> calendarScreen.Content(this, entry) }
    }
}
