/*
 * Each time a() runs, it calls throttle on the stored ThrottledClick with the stored delay and
 * action, then returns lb.B_2.a. The same three values are reused on every call.
 */
package app.feed;

import app.ui2.ThrottledClick;

public final class DelayedCallback implements Ab.a_2 {
    public final ThrottledClick scheduler;
    public final long delayMillis;
    public final Ab.a_2 action;

    public DelayedCallback(ThrottledClick val0, long val1, Ab.a_2 val2) {
        super();
        this.scheduler = val0;
        this.delayMillis = val1;
        this.action = val2;
    }

    @Override
    public final Object a() {
        ThrottledClick field = this.scheduler;
        long l = this.delayMillis;
        field.throttle(l, this.action);
        return lb.B_2.a;
    }
}
