/*
 * Holds the UI state for a paged list of hidden events and appends further pages on demand. The
 * state starts out loading, with no schedule and offset 0. RefreshHiddenEventsCoroutine fills in
 * the first page, and loadMore then fetches later pages from the repository by offset, with each
 * success advancing the offset by 30. uiState is exposed as mutable so the refresh and unhide
 * coroutines can update it directly, while uiStateFlow is the read-only view.
 */
package app.calendar4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.CalendarRepository3
import environment.AndroidLocaleResolver
import environment.TimeSource
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.CancellationException
import schedule.HiddenEventSchedule

internal class HiddenEventsViewModel(
    val officialEventRepository: CalendarRepository3,
    dateTimeProvider: TimeSource,
    localeProvider: AndroidLocaleResolver,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {
    data class UiState(
        val zone: ZoneId,
        val locale: Locale,
        val isLoading: Boolean,
        val isLoadingNextContent: Boolean,
        val isVisibleLoadMore: Boolean,
        val pagingOffset: Long,
        val hiddenEventSchedule: HiddenEventSchedule?,
        val closeRequiredOnError: Boolean,
    )

    val uiState = MutableStateFlow(
        UiState(
            zone = dateTimeProvider.zoneId,
            locale = localeProvider.languageLocale,
            isLoading = true,
            isLoadingNextContent = false,
            isVisibleLoadMore = false,
            pagingOffset = 0,
            hiddenEventSchedule = null,
            closeRequiredOnError = false,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    fun loadMore() {
        /**
         * Nothing happens until a first schedule exists. A later page also needs existNextPage not
         * to be false, no load already running, and no earlier failure. After a failed page,
         * isVisibleLoadMore stays true, so later calls do nothing until something resets it.
         */
        uiState.value.hiddenEventSchedule?.also {
            if (uiState.value.hiddenEventSchedule?.existNextPage != false && !uiState.value.isLoading && !uiState.value.isLoadingNextContent && !uiState.value.isVisibleLoadMore) {
                // Set before the launch so that a second call made in the meantime fails the
                // guard.
                uiState.update { it.copy(isLoadingNextContent = true) }
                viewModelScope.launch {
                    val newEvent = try {
                        val newHiddenEventSchedule = officialEventRepository.deleteById(uiState.value.pagingOffset)
                        // Fetched events go after the ones already shown.
                        val newEvents = it.eventSchedules + newHiddenEventSchedule.eventSchedules
                        HiddenEventSchedule(eventSchedules = newEvents, existNextPage = newHiddenEventSchedule.existNextPage)
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (cause: Throwable) {
                        uiState.update { it.copy(isLoadingNextContent = false, isVisibleLoadMore = true) }
                        return@launch
                    }
                    uiState.update {
                        // Example: an offset of 30 after the first page becomes 60 here, so the
                        // next call asks the repository for offset 60.
                        it.copy(isLoadingNextContent = false, pagingOffset = uiState.value.pagingOffset + 30, hiddenEventSchedule = newEvent)
                    }
                }
            }
        }
    }
}
