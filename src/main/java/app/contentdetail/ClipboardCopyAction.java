/*
 * Takes the current value of the state holder as a magazine section model, passes its contentId to
 * the tracker's setScreen, then runs the completion callback.
 */
package app.contentdetail;

import app.analytics.ContentTracker;

public final class ClipboardCopyAction implements Ab.a_2 {
    public final Ab.a_2 onDone;

    public final ContentTracker clipboard;

    public final d0.h0_2 urlState;

    public ClipboardCopyAction(Ab.a_2 function0, ContentTracker clipboard, d0.h0_2 urlState) {

        this.onDone = function0;
        this.clipboard = clipboard;
        this.urlState = urlState;
    }

    @Override
    public final java.lang.Object a() {
        // Any other type in the state holder throws ClassCastException here, before the tracker or
        // the callback runs.
        String url = ((ContentUiModel.MagazineSectionUiModel) this.urlState.getValue()).contentId;
        this.clipboard.setScreen(url);
        this.onDone.a();
        return lb.B_2.a;
    }
}
