/*
 * Saves one game title's calendar setting, then replaces the matching entry in the view model's
 * in-game setting state. State is touched only after the save succeeds. Failures other than
 * cancellation become an error message whose retry calls updateGameTitle with the same item.
 */
package app.calendar4

import app.content2.CalendarSetting
import com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

internal class UpdateGameTitleJob(
    private val viewModel: InGameEventCalendarSettingViewModel,
    private val titleItem: CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting,
) {
    public suspend operator fun invoke() {
        try {
            viewModel.settingRepository.saveConfig(titleItem)
            // A null in-game setting ends the job right after saving and leaves state untouched.
            val currentInGameSetting = viewModel.mutableState.value.inGameCalendarSetting ?: return
            val updatedInGameSetting = currentInGameSetting.copy(
                recentPlayGameTitles = currentInGameSetting.recentPlayGameTitles.map {
                    if (it.id == titleItem.id) {
                        titleItem
                    } else {
                        it
                    }
                },
                pastPlayGameTitles = currentInGameSetting.pastPlayGameTitles.map {
                    if (it.id == titleItem.id) {
                        titleItem
                    } else {
                        it
                    }
                },
                otherGameTitles = currentInGameSetting.otherGameTitles.map {
                    if (it.id == titleItem.id) {
                        titleItem
                    } else {
                        it
                    }
                },
            )

            // Only inGameCalendarSetting is replaced, using the value built from the snapshot read
            // above. Other state fields come from the current value.
            viewModel.mutableState.update {
                it.copy(
                    inGameCalendarSetting = updatedInGameSetting,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            viewModel.errorState.reportErrorMessage(
                message = "UpdateInGameGameTitleEnabled",
                throwable = throwable,
                onRetry = { viewModel.updateGameTitle(titleItem) },
                onDismiss = {},
            )
        }
    }
}
