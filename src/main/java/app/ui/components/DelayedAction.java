/*
 * Action that, when run, hands the wrapped action and the stored delay in milliseconds to throttle
 * on the captured ThrottledClick, then returns lb.B_2.a without running the action itself.
 */
package app.ui.components;

import app.ui2.ThrottledClick;

public final class DelayedAction implements Ab.a_2 {
    public final ThrottledClick dispatcher;
    public final long delayMillis;
    public final Ab.a_2 action;

    public DelayedAction(ThrottledClick dispatcher, long delayMillis, Ab.a_2 action) {
        this.dispatcher = dispatcher;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    @Override
    public final Object a() {
        dispatcher.throttle(delayMillis, action);
        return lb.B_2.a;
    }
}
