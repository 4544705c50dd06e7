/*
 * Handles a back press from the playback screen. A rating-slate model only runs the back callback.
 * Any other model reports false to the result callback and pauses the player if one is present.
 */
package app.contentdetail;

import app.content.playback.MoviePlayerState;

public final class BackNavigationAction implements Ab.a_2 {
    public final ContentUiModel.PlayableContentUiModel navigationEvent;

    public final Ab.a_2 onBackAction;

    public final Ab.l_2 onResult;

    public final MoviePlayerState webState;

    public BackNavigationAction(ContentUiModel.PlayableContentUiModel playableContentUiModel, Ab.a_2 function0, Ab.l_2 function1, MoviePlayerState moviePlayerState) {

        this.navigationEvent = playableContentUiModel;
        this.onBackAction = function0;
        this.onResult = function1;
        this.webState = moviePlayerState;
    }

    @Override
    public final java.lang.Object a() {
        if ((this.navigationEvent instanceof ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel)) {
            this.onBackAction.a();
            return lb.B_2.a;
        }
        // A null model also reaches this branch, because instanceof is false for null.
        this.onResult.invoke(false);
        MoviePlayerState moviePlayerState = this.webState;
        if (moviePlayerState != null) {
            moviePlayerState.player.pause();
        }
        return lb.B_2.a;
    }
}
