/*
 * Pauses playback and notifies through MoviePageScreen.pausePlaybackAndNotify, then launches a
 * TimedFlowCollector built from the settings state, completion callback and content model on the
 * stored scope.
 */
package app.contentdetail;

import app.content.playback.MoviePlayerState;
import app.state.RememberSaveableHelper;

public final class PageLoadAction implements Ab.a_2 {
    public final Mb.B_2 scope;

    public final Ab.l_2 onStart;

    public final MoviePlayerState webState;

    public final d0.h0_2 settings;

    public final Ab.l_2 onDone;

    public final ContentUiModel.PlayableContentUiModel navEvent;

    public PageLoadAction(Mb.B_2 coroutineScope, Ab.l_2 function1, MoviePlayerState moviePlayerState, d0.h0_2 mutableState, Ab.l_2 function12, ContentUiModel.PlayableContentUiModel playableContentUiModel) {

        this.scope = coroutineScope;
        this.onStart = function1;
        this.webState = moviePlayerState;
        this.settings = mutableState;
        this.onDone = function12;
        this.navEvent = playableContentUiModel;
    }

    @Override
    public final java.lang.Object a() {
        MoviePageScreen.pausePlaybackAndNotify(this.onStart, this.webState);
        // The pause and notify always come before the launch; a() returns right after handing the
        // collector to launch and keeps nothing from it.
        RememberSaveableHelper.launch(this.scope, null, null, new TimedFlowCollector(this.settings, this.onDone, this.navEvent, null), 3);
        return lb.B_2.a;
    }
}
