/*
 * Repeats LoadingViews.LoadingView with the captured modifier for the Composer passed to invoke.
 * That call takes the changed and defaults flags first and the modifier and composer last.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentInvoker implements Function2 {
	public final androidx.compose.ui.d_2 modifier;
	public final int changed;
	public final int defaults;

	public ThemedContentInvoker(androidx.compose.ui.d_2 modifier, int changed, int defaults) {
		this.modifier = modifier;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Changed gets bit 0 set through A6.g_2.K, while defaults is forwarded unchanged.
		int updatedChanged = A6.g_2.K(this.changed | 1);
		androidx.compose.ui.d_2 modifier = this.modifier;
		LoadingViews.LoadingView(updatedChanged, this.defaults, modifier, composer);
		return Unit.INSTANCE;
	}
}
