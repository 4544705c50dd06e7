package app.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Returns the three parallel results in call order. The calendar job is launched separately and is
 * not awaited here.
 */
fun loadPages(viewModel: HomeViewModel): suspend CoroutineScope.() -> List<Any?> = {
    viewModel.prepareLoad()
    // Restart the calendar load, then load the remaining page data in parallel
    viewModel.loadJob?.cancel()
    viewModel.loadJob = launch {
        viewModel.fetchCalendar(false)
    }
    listOf(
        async { viewModel.loadEvents() },
        async { viewModel.calendarRepository.fetchEvents() },
        async { viewModel.loadAnimation() },
    ).awaitAll()
}
