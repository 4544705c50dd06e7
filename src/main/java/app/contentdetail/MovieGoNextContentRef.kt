/*
 * Packs everything needed to move from a movie to the next content into one no-argument callable
 * reference. Calling it stops playback and calls MoviePageScreen.dismissRatingDialogIfShown when
 * the section has no next content. It then calls onGoNext.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import app.content.playback.MoviePlayerState
import app.contentdetail.ContentDetailPageUiModel.MovieSectionUiModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

public class MovieGoNextContentRef(
    val moviePlayerState: MoviePlayerState?,
    val movieSectionUiModel: MovieSectionUiModel,
    val onGoNext: () -> Unit,
    val fullScreenState: MutableState<MoviePlayerUiState>,
    val movieState: StateSetter,
    val onFullScreenChanged: (Int, Boolean) -> Unit
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "goNextContentFromMovie",
    "ContentDetailMovieSection\$goNextContentFromMovie(Lcom/example/aquavast/feature/content/ui/component/MoviePlayerState;Lcom/example/aquavast/feature/content/ui/detail/ContentDetailPageUiModel\$MovieSectionUiModel;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function2;)V",
    0
), Function0<Unit> {
    public override fun invoke() {
        // The player state may be null, in which case there is nothing to stop.
        if (moviePlayerState != null) {
            moviePlayerState.player.stop()
        }
        if (!movieSectionUiModel.hasNextContent()) {
            MoviePageScreen.dismissRatingDialogIfShown(
                onFullScreenChanged,
                fullScreenState,
                movieState,
                false
            )
        }
        // Runs whether or not there is next content, and only after the player has been stopped.
        onGoNext()
    }
}
