/*
 * Captures a callback and two ints and delivers them later, in the same order, to the
 * SessionTarget the action is invoked on; any other target type fails the cast.
 */
package app.session;

import common.ListenerRegistry.Action;

public final class PendingIntIntCall implements Action {
    public final SessionTarget.Callback callback;
    public final int firstArg;
    public final int secondArg;

    public PendingIntIntCall(SessionTarget.Callback callback, int firstArg, int secondArg) {
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void invoke(Object target) {
        SessionTarget session = (SessionTarget) target;
        session.notifyIntPair(this.callback, this.firstArg, this.secondArg);
    }
}
