/*
 * Deferred call that, each time it is invoked, asks its ThrottledClick owner to throttle the
 * stored action with the stored delay, then returns Unit.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelayedRunnable implements Function0 {
    public final ThrottledClick owner;
    public final long delay;
    public final Function0 action;

    public DelayedRunnable(ThrottledClick owner, long delay, Function0 action) {
        this.owner = owner;
        this.delay = delay;
        this.action = action;
    }

    public final Object invoke() {
        owner.throttle(this.delay, this.action);
        return Unit.INSTANCE;
    }
}
