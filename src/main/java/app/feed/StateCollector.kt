/*
 * Folds the calendar repository's state stream into the home view model's UI state. A preparation
 * emission only sets the preparation flag. A success emission rebuilds the schedule content and
 * the DorveRen UI data, clears the flag, and then asks the view model to check for a date change.
 * Each write goes through the flow's update, so it is applied atomically against other writers.
 */
package app.feed

import app.calendar10.HomeCalendarRepository
import app.calendar10.HomeCalendarRepository.DorveRenState
import app.cydato.Asset
import app.home.ui.HomeDorveRenUiData
import app.home.ui.HomeScheduleUiData
import app.home.ui.AnimationState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.Locale

internal class StateCollector(private val viewModel: HomeViewModel) : FlowCollector<DorveRenState> {
    override suspend fun emit(value: HomeCalendarRepository.DorveRenState) {
        when (value) {
            HomeCalendarRepository.DorveRenState.InPreparationDorveRen -> {
                viewModel.uiStateFlow.update { current ->
                    current.copy(
                        inPreparationDorveRen = true
                    )
                }
            }

            is DorveRenState.SuccessDorveRen -> {
                val data = value.data
                // Server time and locale are read once, outside update, because its lambda may
                // rerun on contention and every rerun should see the same values.
                val serverTime = viewModel.timeProvider.serverTime()
                val scheduleCollection = data.scheduleCollection
                val dorveRen = data.dorveRen
                val zoneId = data.zoneId
                val emptyScheduleImage = data.emptyScheduleImage
                val playEnabled = data.playEnabled
                val playDorveRenWhenReady = data.playDorveRenWhenReady
                val formatLocale = Locale.getDefault()

                viewModel.uiStateFlow.update { current ->
                    val dorveRenUiData =
                        run {
                            val prevDorveRenUiData = current.dorveRenUiData
                            // Reuses the previous data when play is enabled, the same item is
                            // shown and it is already playing, so a repeated success does not
                            // restart playback.
                            if (playEnabled && prevDorveRenUiData?.dorveRen == dorveRen &&
                                prevDorveRenUiData.state.isPlaying()
                            ) {
                                prevDorveRenUiData.copy()
                            } else {
                                val animationState = dorveRen.asset.run {
                                    when (this) {
                                        is Asset.Animation -> {
                                            // An animation asset is shown as a still image unless
                                            // both playEnabled and playDorveRenWhenReady are true.
                                            when {
                                                !playEnabled -> AnimationState.Image
                                                !playDorveRenWhenReady -> AnimationState.Image
                                                else -> AnimationState.Animation(
                                                    file = File(animationFilePath),
                                                    hasError = true
                                                )
                                            }
                                        }

                                        is Asset.Image -> AnimationState.Image
                                    }
                                }

                                HomeDorveRenUiData(
                                    playWhenReady = playDorveRenWhenReady,
                                    playEnabled = playEnabled,
                                    dorveRen = dorveRen,
                                    state = animationState,
                                )
                            }
                        }

                    current.copy(
                        homeScheduleContent = HomeScheduleUiData(
                            scheduleCollection = scheduleCollection,
                            formatLocale = formatLocale,
                            zoneId = zoneId,
                            serverTime = serverTime,
                            emptyScheduleImage = emptyScheduleImage,
                        ),
                        dorveRenUiData = dorveRenUiData,
                        inPreparationDorveRen = false,
                    )
                }

                // This is called only after the new state has been written.
                viewModel.checkDateChanged()
            }
        }
    }
}
