/*
 * No-argument callback whose stored kind picks one of two branches; both first pass Boolean.FALSE
 * to onResult and, when a MoviePlayerState is present, act on its a field.
 */
package app.contentdetail;

import app.content.playback.MoviePlayerState;

public final class WebToggleCallback implements Ab.a_2 {
    public final int kind;
    public final Ab.l_2 onResult;
    public final MoviePlayerState webHost;

    public WebToggleCallback(Ab.l_2 function1, MoviePlayerState moviePlayerState, int i) {
        // Any value other than 0 takes the default branch, so 1 and -5 behave the same.
        this.kind = i;
        this.onResult = function1;
        this.webHost = moviePlayerState;
    }

    @Override
    public final Object a() {
        // Kind 0 only calls h(); any other kind first seeks the player to position 0.
        switch (this.kind) {
            case 0:
                // onResult runs before the null check, so it still receives FALSE when webHost is
                // null.
                this.onResult.invoke(Boolean.FALSE);
                MoviePlayerState moviePlayerState = this.webHost;
                if (moviePlayerState != null) {
                    moviePlayerState.a.h();
                }
                return lb.B_2.a;
            default:
                this.onResult.invoke(Boolean.FALSE);
                MoviePlayerState moviePlayerState2 = this.webHost;
                if (moviePlayerState2 != null) {
                    I3.r_2 dataSource = moviePlayerState2.a;
                    // The cast truncates the float product of k() and 0.0f to long; any finite k()
                    // yields 0L.
                    dataSource.e((long) (dataSource.k() * 0.0f));
                    dataSource.h();
                }
                return lb.B_2.a;
        }
    }
}
