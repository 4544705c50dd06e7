/*
 * Runs when invoked with a p2.k scope: it calls the stored onResume callback with the stored
 * Context only while the captured playable model reports isLivePlayback(), then returns a
 * CallbackRunnable pairing that scope with onDispose.
 */
package app.contentdetail;

import android.content.Context;

public final class LifecycleResumeLambda implements Ab.l_2 {
    public final ContentUiModel.PlayableContentUiModel webState;
    public final Ab.l_2 onResume;
    public final Context context;
    public final Ab.a_2 onDispose;

    public LifecycleResumeLambda(ContentUiModel.PlayableContentUiModel playableContentUiModel, Ab.l_2 function1, Context context, Ab.a_2 function0) {
        this.webState = playableContentUiModel;
        this.onResume = function1;
        this.context = context;
        this.onDispose = function0;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast requires a p2.k argument; any other type throws ClassCastException before
        // onResume can run.
        p2.k scope = (p2.k) p1;
        Bb.n_2.e(scope, "$this$LifecycleResumeEffect");
        if (this.webState.isLivePlayback()) {
            this.onResume.invoke(this.context);
        }
        return new CallbackRunnable(scope, this.onDispose);
    }
}
