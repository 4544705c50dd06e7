/*
 * Holds the arguments of one ToggleSwitch.Toggle call and makes that same call again each time
 * invoke is handed a Composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoxContentInvoker implements Function2 {
	public final boolean checked;
	public final androidx.compose.ui.d_2 modifier;
	public final boolean enabled;
	public final Function1 onCheckedChange;
	public final int changed;
	public final int defaults;

	public BoxContentInvoker(boolean checked, androidx.compose.ui.d_2 modifier, boolean enabled, Function1 onCheckedChange, int changed, int defaults) {
		this.checked = checked;
		this.modifier = modifier;
		this.enabled = enabled;
		this.onCheckedChange = onCheckedChange;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The stored changed flags get bit 0 set and pass through A6.g_2.K before the call. The
		// Integer second argument is unboxed but its value is not used, and defaults is forwarded
		// as stored.
		int updatedChanged = A6.g_2.K(this.changed | 1);
		Function1 onCheckedChange = this.onCheckedChange;
		int defaults = this.defaults;
		ToggleSwitch.Toggle(checked, modifier, this.enabled, onCheckedChange, composer, updatedChanged, defaults);
		return Unit.INSTANCE;
	}
}
