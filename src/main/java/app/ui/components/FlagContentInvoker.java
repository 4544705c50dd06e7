/*
 * Repeats a StatusAnimationKt.StatusAnimation call with the captured modifier, active flag and
 * status, using the Composer passed to invoke.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContentInvoker implements Function2 {
	public final androidx.compose.ui.d_2 modifier;
	public final boolean active;
	public final int status;

	public FlagContentInvoker(androidx.compose.ui.d_2 modifier, boolean active, int status, int flags) {
		StatusAnimationType[] types = StatusAnimationType.$VALUES;
		this.modifier = modifier;
		this.active = active;
		this.status = status;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The changed value is built from the constant 7 with bit 0 set and passed through
		// A6.g_2.K, so it is the same on every call. The Integer argument is only unboxed.
		int updatedChanged = A6.g_2.K(7 | 1);
		StatusAnimationType[] types = StatusAnimationType.$VALUES;
		boolean active = this.active;
		int status = this.status;
		StatusAnimationKt.StatusAnimation(modifier, active, status, composer, updatedChanged);
		return Unit.INSTANCE;
	}
}
