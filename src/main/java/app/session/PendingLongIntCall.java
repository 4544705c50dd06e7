/*
 * Holds a callback, a count and a timestamp for a SessionTarget; notifyIntLong takes them in
 * another order, with count and timestamp first and the callback last.
 */
package app.session;

import common.ListenerRegistry.Action;

public final class PendingLongIntCall implements Action {
    public final SessionTarget.Callback callback;
    public final int count;
    public final long timestamp;

    public PendingLongIntCall(SessionTarget.Callback callback, int count, long timestamp, long extra) {
        this.callback = callback;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object target) {
        SessionTarget session = (SessionTarget) target;
        session.notifyIntLong(this.count, this.timestamp, this.callback);
    }
}
