/*
 * Bundles the arguments for entering full screen from the movie section into a no-argument
 * function, so a composable can hold one object and call it later.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

class MovieEnterFullScreenRef(
    val onFullScreenChanged: (Int, Boolean) -> Unit,
    val movieState: MutableState<MoviePlayerUiState>,
    val fullScreenState: StateSetter
) : Bb.a_2(
    "enterFullScreen",
    "ContentDetailMovieSection\$enterFullScreen(Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;I)V"
), Function0<Unit> {
    override fun invoke() {
        // fullScreenState goes first and movieState third, in the order
        // MoviePageScreen.enterFullScreen takes them.
        MoviePageScreen.enterFullScreen(
            fullScreenState,
            onFullScreenChanged,
            movieState,
            11
        )
    }
}
