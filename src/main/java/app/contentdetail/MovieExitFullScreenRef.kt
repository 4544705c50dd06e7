/*
 * Bundles the arguments for leaving full screen from the movie section into a no-argument
 * function. Calling it runs MoviePageScreen.closeRatingDialog with the stored callback, both
 * states and false.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

class MovieExitFullScreenRef(
    val onFullScreenChanged: (Int, Boolean) -> Unit,
    val movieState: MutableState<MoviePlayerUiState>,
    val fullScreenState: StateSetter
) : Bb.a_2(
    "exitFullScreen",
    "ContentDetailMovieSection\$exitFullScreen(Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;Z)V"
), Function0<Unit> {
    override fun invoke() {
        MoviePageScreen.closeRatingDialog(
            onFullScreenChanged,
            movieState,
            fullScreenState,
            false
        )
    }
}
