/*
 * Passes a captured boolean to a Function1. Variant 0 sends the value as stored and skips a null
 * callback. Any other variant sends the negated value and needs a non-null callback.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedBooleanAction implements Function0 {
	public final int variant;
	public final Function1 callback;
	public final boolean value;

	public DelayedBooleanAction(int variant, Function1 callback, boolean value) {
		this.variant = variant;
		this.callback = callback;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		switch (this.variant) {
			case 0:
				Function1 callback = this.callback;
				if (callback != null) {
					callback.invoke(Boolean.valueOf(this.value));
				}
				return Unit.INSTANCE;
			default:
				Boolean valueOf = !this.value;
				this.callback.invoke(valueOf);
				return Unit.INSTANCE;
		}
	}
}
