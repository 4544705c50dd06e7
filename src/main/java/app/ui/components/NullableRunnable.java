/*
 * Runs a wrapped Function0 and returns Unit. Variant 1 calls action directly and so needs it
 * non-null; every other variant skips the call when action is null.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableRunnable implements Function0 {
	public final int variant;
	public final Function0 action;

	public NullableRunnable(int variant, Function0 action) {
		this.variant = variant;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		switch (this.variant) {
			case 0:
				Function0 callback = this.action;
				if (callback != null) {
					callback.invoke();
				}
				return Unit.INSTANCE;
			case 1:
				this.action.invoke();
				return Unit.INSTANCE;
			default:
				Function0 $onComplete = this.action;
				if ($onComplete != null) {
					$onComplete.invoke();
				}
				return Unit.INSTANCE;
		}
	}
}
