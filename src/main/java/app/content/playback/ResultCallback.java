/*
 * Reacts to a ContentSize.EventLogger.ProgressEvent by setting visibleState to true, then
 * reporting the stored id to onResult if one was given.
 */
package app.content.playback;

import app.ui.ContentSize;

public final class ResultCallback implements Ab.l_2 {
    public final Ab.l_2 onResult;
    public final int id;
    public final d0.h0_2 visibleState;

    public ResultCallback(int id, Ab.l_2 onResult, d0.h0_2 visibleState) {
        this.onResult = onResult;
        this.id = id;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object p0) {
        ContentSize.EventLogger.ProgressEvent it = (ContentSize.EventLogger.ProgressEvent) p0;
        Bb.n_2.e(it, "it");
        // The state is set first and regardless of onResult, so a null callback still stores true.
        visibleState.setValue(Boolean.TRUE);
        Ab.l_2 function1 = onResult;
        if (function1 != null) {
            function1.invoke(id);
        }
        return lb.B_2.a;
    }
}
