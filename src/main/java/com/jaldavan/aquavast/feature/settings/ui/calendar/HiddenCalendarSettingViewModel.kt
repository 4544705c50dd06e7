/*
 * Holds the state of a screen listing hidden events and pages more of them in on request. All
 * state lives in one MutableStateFlow that is exposed read-only as state. loadNext reads the held
 * schedule and paging offset, fetches the next page from the repository in viewModelScope, and
 * writes the merged schedule and advanced offset back. A failed page clears the in-progress flag
 * and sets isVisibleLoadMore, which also stops later calls of loadNext from starting a fetch.
 */
package com.jaldavan.aquavast.feature.settings.ui.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import event.HiddenEventSchedule
import errorstate.ErrorStateConfig
import errorstate.ErrorStateHolderFactory
import repository.OfficialEventRepository
import provider.DateTimeProvider
import provider.LocaleProvider

class HiddenCalendarSettingViewModel(
    private val officialEventRepository: OfficialEventRepository,
    dateTimeProvider: DateTimeProvider,
    localeProvider: LocaleProvider,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * Zone and locale are read once from the providers at construction; the flags and the offset
     * start at fixed values, with no schedule held yet.
     */
    private val mutableState = MutableStateFlow(
        UiState(
            zone = dateTimeProvider.getZone(),
            locale = localeProvider.getLocale(),
            isLoading = true,
            isLoadingNextContent = false,
            isVisibleLoadMore = false,
            pagingOffset = 0L,
            hiddenEventSchedule = null,
            closeRequiredOnError = false,
        ),
    )
    val state = mutableState.asStateFlow()

    val errorState = errorStateHolderFactory.create(ErrorStateConfig.Default())

    fun loadNext() {
        // Returns without fetching until a first schedule is held; the captured value is the base
        // that the new page is appended to.
        val hiddenSchedule = mutableState.value.hiddenEventSchedule ?: return
        // Proceeds unless the held schedule reports hasMore as false.
        if (mutableState.value.hiddenEventSchedule?.hasMore != false) {
            // Allows one fetch at a time: skipped while the first load or a next page is running,
            // or once a failed page has shown the load-more control.
            if (!mutableState.value.isLoading && !mutableState.value.isLoadingNextContent && !mutableState.value.isVisibleLoadMore) {
                // Set before launching, so a second call that arrives before the coroutine runs is
                // turned away by the check above.
                mutableState.update {
                    it.copy(isLoadingNextContent = true)
                }
                viewModelScope.launch {
                    try {
                        // The new page goes after the schedules already held, which are the ones
                        // captured when loadNext was called.
                        val hiddenEventSchedule = officialEventRepository
                            .getHiddenEvents(
                                offset = mutableState.value.pagingOffset
                            )
                            .let { newSchedule ->
                                HiddenEventSchedule(
                                    schedules = hiddenSchedule.schedules + newSchedule.schedules,
                                    hasMore = newSchedule.hasMore
                                )
                            }

                        // The offset advances by 30 only on success: a call at offset 0 fetches
                        // from 0 and the next from 30, while a failed page leaves it unchanged.
                        mutableState.update {
                            it.copy(
                                isLoadingNextContent = false,
                                pagingOffset = mutableState.value.pagingOffset + 30L,
                                hiddenEventSchedule = hiddenEventSchedule
                            )
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling viewModelScope ends the coroutine instead of
                        // being handled as a load failure.
                        throw e
                    } catch (t: Throwable) {
                        // Any other failure shows the load-more control rather than reporting
                        // through errorState.
                        mutableState.update {
                            it.copy(
                                isLoadingNextContent = false,
                                isVisibleLoadMore = true,
                            )
                        }
                    }
                }
            }
        }
    }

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
}
