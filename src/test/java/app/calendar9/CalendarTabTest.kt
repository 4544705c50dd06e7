package app.calendar9

import android.app.Application
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.calendar.navigation.CalendarTopRoute
import app.calendar7.CalendarGraph
import app.feed.SignedInGraph
import app.feed.StandInScreen
import app.nintendo.model.CharacterType
import app.theme2.PageContent
import app.ui.common.NavigationRequestHandler
import app.ui.common.ScheduleEditorLauncher
import app.ui.components.CacheStore
import bottomnav.BottomNavigationBarState
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The calendar tab's content (CalendarTopRoute: MainScaffold and CalendarScreen) over the real
 * CalendarViewModel against the backend stand-in: the month shows the backend's schedules on their
 * days, and a tapped schedule of another day selects that day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarTabTest {
    @get:Rule
    val screen = StandInScreen()
    private val rule = screen.compose
    private val scope = screen.backend.scope

    @Test
    fun theMonthShowsTheBackendSchedulesAndATapSelectsTheirDay() {
        val viewModel = CalendarGraph(SignedInGraph("device-calendar-tab", scope), scope).calendarViewModel()
        viewModel.onChangeMonth(YearMonth.of(2026, 12))
        rule.setContent {
            PageContent(CharacterType.fromId(1)) {
                val navController = rememberNavController()
                val route = CalendarTopRoute(
                    BottomNavigationBarState(bottomBarVisible = true, bottomBarHeight = 56.dp), CacheStore(), viewModel,
                    NavigationRequestHandler(navController), ScheduleEditorLauncher(navController),
                )
                // Handed to the graph the way AppNavGraph hands its route classes (composableLambdaInstance).
                val content = remember(route) { composableLambdaInstance(-1356158867, true, route) }
                NavHost(navController, startDestination = "calendar_top") {
                    composable("calendar_top") { entry -> content.invoke(this, entry, currentComposer, 0) }
                }
            }
        }
        val until = System.currentTimeMillis() + 10_000
        while (!(viewModel.uiState.value.isInitialFetchFinished && !viewModel.uiState.value.isFetchingSchedules &&
                viewModel.uiState.value.monthlySchedules.isNotEmpty()) &&
            System.currentTimeMillis() < until) {
            Thread.sleep(20)
            rule.waitForIdle()
        }

        val days = rule.onAllNodes(hasScrollToNodeAction()).onFirst()
        days.performScrollToNode(hasText("Winter festival"))
        rule.onNodeWithText("Winter festival").assertExists()
        days.performScrollToNode(hasText("Live show"))
        rule.onNodeWithText("Live show").performClick()
        rule.waitForIdle()
        assertEquals(LocalDate.of(2026, 12, 17), viewModel.uiState.value.calendarSelectionDate)
    }
}
