/*
 * Serves two roles around one state holder of a View, picked by mode. Mode 0 returns a
 * LifecycleDisposeEffect for that holder; any other mode turns a Context into a View.
 */
package app.content.playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewFactory implements Ab.l_2 {
    public final int mode;
    public final d0.h0_2 view;

    public ViewFactory(int mode, d0.h0_2 view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p0) {
        // In mode 0 the argument must be a d0.I_2, and in other modes a Context, or the cast
        // throws.
        switch (mode) {
            case 0:
                Bb.n_2.e((d0.I_2) p0, "$this$DisposableEffect");
                return new LifecycleDisposeEffect(view);
            default:
                Context context = (Context) p0;
                Bb.n_2.e(context, "context");
                View fullScreenView = (View) view.getValue();
                if (fullScreenView != null) {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, and it
                    // replaces any layout params the stored view already had.
                    fullScreenView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                } else {
                    // The fallback View is empty and is not written back to the holder, so every
                    // call made while the holder is null creates a new one.
                    fullScreenView = new View(context);
                    yc.a_2.b_2 log = yc.a_2.a;
                    log.m("ContentWebView");
                    log.j("fullScreenView becomes null");
                }
                return fullScreenView;
        }
    }
}
