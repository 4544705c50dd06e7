/*
 * Stores a callback, a mode and a start and end time, then replays them through notifyIntLongPair
 * on the SessionTarget passed to invoke; any other target fails the cast.
 */
package app.session;

import common.ListenerRegistry.Action;

public final class PendingIntLongLongCall implements Action {
    public final SessionTarget.Callback callback;
    public final int mode;
    public final long startTime;
    public final long endTime;

    public PendingIntLongLongCall(SessionTarget.Callback callback, int mode, long startTime, long endTime) {
        this.callback = callback;
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void invoke(Object target) {
        ((SessionTarget) target).notifyIntLongPair(this.callback, this.mode, this.startTime, this.endTime);
    }
}
