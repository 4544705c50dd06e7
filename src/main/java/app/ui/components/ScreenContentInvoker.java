/*
 * Captures the arguments of InsetsSpacer.ScreenContent, including the content held as l0.b_2. It
 * makes that call again whenever invoke is handed a Composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
	public final androidx.compose.ui.d_2.a_2 modifier;
	public final Function0 action;
	public final boolean enabled;
	public final l0.b_2 content;
	public final int changed;
	public final int defaults;

	public ScreenContentInvoker(androidx.compose.ui.d_2.a_2 modifier, Function0 action, boolean enabled, l0.b_2 content, int changed, int defaults) {
		this.modifier = modifier;
		this.action = action;
		this.enabled = enabled;
		this.content = content;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The changed flags are passed on with bit 0 set through A6.g_2.K, while defaults passes
		// unchanged. The Integer second argument is unboxed and its value is not used.
		int updatedChanged = A6.g_2.K(this.changed | 1);
		l0.b_2 content = this.content;
		int defaults = this.defaults;
		InsetsSpacer.ScreenContent(modifier, action, this.enabled, content, composer, updatedChanged, defaults);
		return Unit.INSTANCE;
	}
}
