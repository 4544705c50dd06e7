/*
 * Deferred call that asks the captured ThrottledClick to run action through throttle with the
 * stored delayMillis. It returns Unit.
 */
package app.ui.components;

import app.ui2.ThrottledClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction2 implements Function0 {
	public final ThrottledClick throttledClick;
	public final long delayMillis;
	public final Function0 action;

	public DelayedAction2(ThrottledClick throttledClick, long delayMillis, Function0 action) {
		this.throttledClick = throttledClick;
		this.delayMillis = delayMillis;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		this.throttledClick.throttle(this.delayMillis, this.action);
		return Unit.INSTANCE;
	}
}
