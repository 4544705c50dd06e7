package app.calendar7

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.calendar.events.ScheduleViewModel
import app.calendar5.signedInSpotsRepository
import app.feed.SignedInGraph
import app.feed.StandInBackend
import helpers.SyncHelper
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.Schedule
import schedule.ScheduleType

/**
 * The calendar tab's and the schedule page's view models as the graph builds them (bindings 9 and
 * 6), on the real repositories against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewModelsTest {
    @get:Rule
    val backend = StandInBackend()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
    }

    private val calendar by lazy { CalendarGraph(SignedInGraph("device-calendar", scope), scope) }

    @Test
    fun changingMonthSelectsTodayOrItsFirstDay() {
        val viewModel = calendar.calendarViewModel()
        val today = viewModel.uiState.value.today
        val other = YearMonth.from(today).plusMonths(2)
        viewModel.onChangeMonth(other)
        assertEquals(other.atDay(1), viewModel.uiState.value.calendarSelectionDate)
        viewModel.onChangeMonth(YearMonth.from(today))
        assertEquals(today, viewModel.uiState.value.calendarSelectionDate)
    }

    @Test
    fun scheduleDetailLoads() = runBlocking {
        val handle = SavedStateHandle(mapOf("schedule_id" to "e-001", "schedule_type" to ScheduleType.Official))
        val viewModel = with(calendar) {
            ScheduleViewModel(
                handle, SyncHelper(officialEvents, deviceEvents), sessionManager, syncContext, officialEvents, deviceEvents, skins,
                signedInSpotsRepository("device-calendar", io), tracker, graph.clock, graph.locale, graph.errors,
            )
        }
        viewModel.fetchSchedule()

        val schedule = viewModel.uiStateFlow.value.schedule as Schedule.OfficialEvent
        assertEquals("Winter festival", schedule.name)
        assertEquals("c-002", schedule.linkContentId)
    }
}
