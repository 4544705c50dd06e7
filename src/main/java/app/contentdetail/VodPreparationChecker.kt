/*
 * Runs once the VOD may be ready and moves a streaming end screen forward in the view model's UI
 * state. If the premiere's VOD start time has passed, the state becomes a VOD player model when a
 * vod is attached, and a VOD screen model otherwise. Before that time the streaming model stays in
 * place, its checking flag is turned off and it gains a dialog showing the formatted start time.
 * One second later, a second update clears isVodJustAvailable if a VOD screen model is still
 * shown.
 */
package app.contentdetail

import android.content.Context
import app.notification.format.DateFormatUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

/**
 * Checks VOD preparation status (checkVodPreparationStatus) and applies
 * finishVodPreparationCheck to the UI state.
 */
class VodPreparationChecker(
    val viewModel: ContentDetailViewModel,
    val context: Context,
) {
    suspend fun check(data: ContentDetailViewModel.ContentData) {
        // A null contentPremiere ends the call here and leaves the UI state untouched.
        val contentPremiere = data.contentPremiere ?: run {
            yc.a_2.m("ContentDetailPageViewModel")
            yc.a_2.j("checkVodPreparationStatus: inconsistent contentPremiere: null. Ignored.")
            return
        }

        // update applies its lambda in a compare-and-set loop, so the lambda may run more than
        // once if another writer changes the state at the same moment.
        val uiState = viewModel.uiState

        // --- Inline reducer: finishVodPreparationCheck(contentPremiere) ---------

        uiState.update { uiStateValue ->
            val uiModel = uiStateValue.uiModel

            // Only a streaming end screen can change here. Any other current model is returned as
            // it is, so a repeated or late call has no effect on the state.
            val streamingModel = uiModel as? ContentDetailPageUiModel.ContentState.StreamingEndScreenUiModel
            if (streamingModel == null) {
                yc.a_2.m("ContentDetailPageUiStateReducer")
                yc.a_2.j("finishVodPreparationCheck: " +
                    "current UiModel is not StreamingEndScreenUiModel: $uiStateValue")
                uiStateValue
            } else {
                val dateTimeProvider = viewModel.dateTimeProvider
                val now = dateTimeProvider.currentInstant()
                val vodStartedAt = contentPremiere.premiereVodStartedAt

                // The VOD counts as started once the current instant is equal to or later than the
                // start time. For example, a start time 10 seconds ago picks this branch, and one
                // 10 seconds ahead picks the dialog branch.
                val updatedModel: ContentDetailPageUiModel = if (now >= vodStartedAt) {
                    val vod = streamingModel.vod
                    // An attached vod selects the player model. Otherwise the plain VOD screen is
                    // built, and the delayed update below then acts on it.
                    if (vod != null) {
                        // The id, title, VOD URL and availability come from the premiere, and the
                        // remaining fields are copied from the streaming model or set to fixed
                        // literals.
                        ContentDetailPageUiModel.ContentState.VodPlayerUiModel(
                            streamingModel.content,
                            contentPremiere.id,
                            contentPremiere.title,
                            streamingModel.contentType,
                            streamingModel.shareUrl,
                            streamingModel.isFavorite,
                            streamingModel.isFavoriteEnabled,
                            streamingModel.startTimeMillis,
                            streamingModel.endTimeMillis,
                            streamingModel.description,
                            contentPremiere.vodUrl,
                            false,
                            vod,
                            false,
                            streamingModel.isShareEnabled,
                            streamingModel.favoriteState,
                            streamingModel.reminderState,
                            contentPremiere.isVodAvailable,
                            true,
                            streamingModel.isFullScreen,
                            null,
                            false,
                            null,
                        )
                    } else {
                        ContentDetailPageUiModel.ContentState.VodScreenUiModel(
                            streamingModel.content,
                            contentPremiere.id,
                            contentPremiere.title,
                            streamingModel.contentType,
                            streamingModel.shareUrl,
                            streamingModel.isFavorite,
                            streamingModel.isFavoriteEnabled,
                            streamingModel.startTimeMillis,
                            streamingModel.endTimeMillis,
                            streamingModel.description,
                            contentPremiere.vodUrl,
                            true,
                            false,
                            false,
                            false,
                            streamingModel.isShareEnabled,
                            false,
                            streamingModel.favoriteState,
                            streamingModel.reminderState,
                            contentPremiere.isVodAvailable,
                            false,
                            streamingModel.isFullScreen,
                            null,
                        )
                    }
                } else {
                    // VOD not started yet: show a dialog with the formatted start time
                    val vodStartDescription = context.getString(
                        R.string.vod_start_time_description_text
                    )
                    // The same zone is used for the weekday and the formatting, and the locale
                    // comes from the view model's provider.
                    val zoneId = dateTimeProvider.getZoneId()
                    val localeProvider = viewModel.localeProvider
                    val locale = localeProvider.getLanguageLocale()

                    // Any exception thrown while converting or formatting yields an empty string,
                    // so the dialog is still shown, with empty text in the template.
                    val formattedDate = runCatching {
                        // The weekday is taken in the provider's zone, so an instant close to
                        // midnight UTC can fall on a different weekday than it would in UTC.
                        val dayOfWeek = vodStartedAt.atZone(zoneId).dayOfWeek

                        DateFormatUtils.formatWithWeekday(
                            vodStartDescription,
                            vodStartedAt,
                            dayOfWeek,
                            context,
                            zoneId,
                            locale,
                        )
                    }.getOrElse { "" }

                    // The screen stays a streaming end screen. Only the checking flag changes, and
                    // a dialog is attached whose message fills a string template with the
                    // formatted start time.
                    streamingModel.copy(
                        isCheckingVodPreparation = false,
                        dialogUiModel = ContentDetailPageUiModel.ContentState.StreamingEndScreenUiModel.DialogUiModel(
                            messageText = context.getString(
                                R.string.streaming_end_screen_dialog_message_template_text,
                                formattedDate,
                            ),
                            primaryActionText = context.getString(
                                R.string.streaming_end_screen_dialog_primary_action_text
                            ),
                        ),
                    )
                }

                // Only uiModel is replaced, and every other field of the UI state is kept.
                uiStateValue.copy(uiModel = updatedModel)
            }
        }

        // After one second, update the VOD screen model if it is shown.
        delay(1.seconds)
        // The state is read again after the delay, so this update acts only if a VOD screen model
        // is shown at that moment. It never runs if the calling coroutine is cancelled during the
        // delay.
        uiState.update { currentState ->
            val vodUiModel = currentState.uiModel
                as? ContentDetailPageUiModel.ContentState.VodScreenUiModel
                ?: return@update currentState
            currentState.copy(uiModel = vodUiModel.copy(isVodJustAvailable = false))
        }
    }
}
