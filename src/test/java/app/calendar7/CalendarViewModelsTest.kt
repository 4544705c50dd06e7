package app.calendar7

import android.app.Application
import app.feed.SignedInGraph
import app.feed.StandInBackend
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.Schedule

/**
 * The calendar tab's and the schedule page's view models as the graph builds them (bindings 9 and
 * 6), on the real repositories against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewModelsTest {
    @get:Rule
    val backend = StandInBackend()
    private val scope = backend.scope

    /**
     * Lazy so the graph is built inside the test body, after the backend rule has started, not
     * when the class is constructed.
     */
    private val calendar by lazy { CalendarGraph(SignedInGraph("device-calendar", scope), scope) }

    @Test
    fun changingMonthSelectsTodayOrItsFirstDay() {
        val viewModel = calendar.calendarViewModel()
        val today = viewModel.uiState.value.today
        // Say today is the 15th of March: the selection moves to May 1, then back to March 15
        // rather than March 1.
        val other = YearMonth.from(today).plusMonths(2)
        viewModel.onChangeMonth(other)
        assertEquals(other.atDay(1), viewModel.uiState.value.calendarSelectionDate)
        viewModel.onChangeMonth(YearMonth.from(today))
        assertEquals(today, viewModel.uiState.value.calendarSelectionDate)
    }

    @Test
    fun scheduleDetailLoads() = runBlocking {
        val viewModel = calendar.scheduleViewModel("e-001", "device-calendar")
        viewModel.fetchSchedule()

        // The cast fails the test if the loaded schedule is not an official event.
        val schedule = viewModel.uiStateFlow.value.schedule as Schedule.OfficialEvent
        assertEquals("Winter festival", schedule.name)
        assertEquals("c-002", schedule.linkContentId)
    }
}
