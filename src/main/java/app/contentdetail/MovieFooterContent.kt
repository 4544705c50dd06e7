/*
 * Renders the footer of a movie detail page as a composable body that takes the footer modifier,
 * choosing between a premiere-broadcast panel and a playback footer from the runtime type of the
 * UI model. Both paths build callback objects that share `playerUiState`, `playerController` and
 * `onPageChange`, so entering or leaving full screen and moving to the next content all act on the
 * same state. The playback footer reads position, duration and progress from the player config at
 * composition time, so it updates whenever those states recompose this body. When the config is
 * null nothing is drawn.
 */
package app.contentdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import app.format.TotalTimeFormatter
import app.lambdas.LongStateLambdaGroup
import app.ui.components.AutoSizeTextState
import app.ui.components.MultiActionLambda
import app.content.playback.MoviePlayerState
import kotlin.jvm.functions.Function3
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MovieFooterContent(
    private val uiModel: PlayableContentUiModel,
    private val config: MoviePlayerState?,
    private val playerController: StateSetter,
    private val playerUiState: MutableState<MoviePlayerUiState>,
    private val onPageChange: (Int, Boolean) -> Unit,
    private val onClose: () -> Unit,
    private val onExit: () -> Unit,
    private val footerStyle: AutoSizeTextState,
    private val timeSource: MutableLongState
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        footerSectionModifier: Modifier,
        composer: Composer,
        i: Int,
    ) {
        val model = uiModel
        var uiState = playerUiState
        val isVodScreen = model is VodScreenUiModel
        // VOD screens and rating slates without a premiere footer use the movie footer
        if (!isVodScreen && (model !is RatingSlateScreenUiModel || model.premiereBroadcastFooterUiModel != null)) {
            val premiereFooter = model.premiereBroadcastFooterUiModel
            // A model that is neither VOD nor a rating slate and has no premiere footer reaches
            // here with null and draws nothing.
            if (premiereFooter != null) {
                val onEnterFullScreen = MovieEnterFullScreenRef(onPageChange, uiState, playerController)
                val onExitFullScreen = MovieExitFullScreenRef(onPageChange, uiState, playerController)
                val playerConfig = config
                val currentModel = uiModel
                val onGoNext = MovieGoNextContentRef(playerConfig, currentModel, onExit, uiState, playerController, onPageChange)
                // The full-screen flag comes from the shared UI state, not from the premiere
                // footer model; the other fields are copied from it.
                FullScreenPanel(
                    PremiereBroadcastFooterUiModel(
                        uiState.value.isFullScreen,
                        premiereFooter.hasFullScreenIcon,
                        premiereFooter.hasNextContent,
                        premiereFooter.title,
                        premiereFooter.premiereBroadcastLabel,
                        premiereFooter.startTimeText
                    ),
                    onEnterFullScreen, onExitFullScreen, onGoNext, footerStyle,
                    footerSectionModifier, composer, (0x70000 and (i shl 15))
                )
            }
        } else {
            val playerConfig = config
            if (playerConfig != null) {
                val playerUiValue = uiState.value
                var isLastEpisode = isVodScreen
                val canReplay: Boolean
                val isReplayButtonDisabled: Boolean
                if (isLastEpisode || model is RatingSlateScreenUiModel) {
                    val ratingSlate = model as? RatingSlateScreenUiModel
                    // Replay is offered unless the model is a rating slate whose slate play has
                    // started; a VOD screen has no slate and gets canReplay true.
                    var isLastContent = ratingSlate?.isStartedSlatePlay ?: false
                    isLastContent = !isLastContent
                    canReplay = isLastContent
                    isReplayButtonDisabled = playerConfig.isTimeShown
                    val isMuted = model.hasInvalidSize()
                    // `isLastEpisode` is reused here to hold the model's hasNextContent result.
                    isLastEpisode = model.hasNextContent()
                    val startMs = playerConfig.positionState.longValue
                    val endMs = playerConfig.durationState.longValue
                    val playbackProgress = playerConfig.progressState.floatValue
                    val title = model.title
                    // The shown position is clamped to the duration, so a position of 125000 ms
                    // with a duration of 120000 ms is formatted as 120000 ms.
                    val configEndTime = startMs.coerceAtMost(endMs)
                    val positionText = TimeFormatter.format(configEndTime.toDuration(DurationUnit.MILLISECONDS), ElapsedTimeFormatter())
                    val durationText = TimeFormatter.format(endMs.toDuration(DurationUnit.MILLISECONDS), TotalTimeFormatter())
                    // The player config's isTimeShown flag is what fills the second Boolean slot
                    // of the footer model.
                    val isFullScreen = isReplayButtonDisabled
                    val footerUiModel = MovieFooterUiModel(playerUiValue.isFullScreen, isFullScreen, isMuted, isLastEpisode, positionText, durationText, playbackProgress, title, isVodScreen, canReplay)
                    val onEnterFullScreen = EnterFullScreenAction(onPageChange, uiState, playerController)
                    val onExitFullScreen = ExitFullScreenAction(onPageChange, uiState, playerController)
                    val showInfoAction = ShowInformationPanelAction(onClose)
                    val onShowInformationPanel = showInfoAction
                    val configAction = MultiActionLambda(11, playerConfig)
                    // With an invalid flag of false, the cached object is created on first
                    // composition and reused afterwards, keeping the `timeSource` captured then.
                    val timeAction = composer.cache(false) { LongStateLambdaGroup(4, timeSource) }
                    val onGoNext = GoNextContentAction(playerConfig, model, onExit, uiState, playerController, onPageChange)
                    // The mask moves the caller's modifier flags into the seventh parameter's
                    // slot, and 0x30000 sets fixed flags in the slot of the cached time action.
                    MovieFooterLayout(footerUiModel, onEnterFullScreen, onExitFullScreen, onShowInformationPanel, configAction, timeAction, modifier = footerSectionModifier, onGoNext, footerStyle, composer, 0x380000 and (i shl 18) or 0x30000)
                } else {
                    throw IllegalStateException("MovieFooterUiModel.convert: uiModel is neither VodScreenUiModel nor RatingSlateScreenUiModel")
                }
            }
        }
    }
}
