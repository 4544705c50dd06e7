/*
 * Two-argument callback taking an m1.l_2 and a v0.c_2: when the captured playable model has seek
 * controls it forwards their a values to MoviePageScreen.dispatchTapDirection, otherwise it may
 * toggle the overlay through onTouch.
 */
package app.contentdetail;

import app.content.playback.MoviePlayerState;

public final class WebTouchLambda implements Ab.p_2 {
    public final ContentUiModel.PlayableContentUiModel webState;
    public final MoviePlayerState webHost;
    public final Ab.l_2 onTouch;
    public final m1.m_2 layout;
    public final Ab.l_2 onFocus;

    public WebTouchLambda(ContentUiModel.PlayableContentUiModel playableContentUiModel, MoviePlayerState moviePlayerState, Ab.l_2 function1, m1.m_2 layout, Ab.l_2 function12) {
        this.webState = playableContentUiModel;
        this.webHost = moviePlayerState;
        this.onTouch = function1;
        this.layout = layout;
        this.onFocus = function12;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m1.l_2 size = (m1.l_2) p1;
        v0.c_2 offset = (v0.c_2) p2;
        // With seek controls, onTouch is never called; only dispatchTapDirection gets the player,
        // layout, onFocus and both long values.
        if (this.webState.hasSeekControls()) {
            long j = size.a;
            long j2 = offset.a;
            MoviePageScreen.dispatchTapDirection(this.webHost, this.layout, this.onFocus, j, j2);
        } else {
            MoviePlayerState moviePlayerState = this.webHost;
            // onTouch runs only when a player exists, d() is true, e() is false and the model is
            // not a RatingSlateScreenUiModel; it receives the negation of isOverlayVisible(), for
            // example true when that returns false.
            if ((moviePlayerState == null || !moviePlayerState.d() || moviePlayerState.e() || (this.webState instanceof ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel)) ? false : true) {
                this.onTouch.invoke(Boolean.valueOf(!this.webState.isOverlayVisible()));
            }
        }
        return lb.B_2.a;
    }
}
