/*
 * Stores the arguments of one RadioItemsKt.RadioItem call and makes that same call again for the
 * Composer given to invoke. Those arguments are the label, selection, modifier, color, click
 * handler and the changed and defaults flags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContentInvoker implements Function2 {
	public final String label;
	public final boolean selected;
	public final androidx.compose.ui.d_2 modifier;
	public final long color;
	public final Function0 onClick;
	public final int changed;
	public final int defaults;

	public LabelContentInvoker(String label, boolean selected, androidx.compose.ui.d_2 modifier, long color, Function0 onClick, int changed, int defaults) {
		this.label = label;
		this.selected = selected;
		this.modifier = modifier;
		this.color = color;
		this.onClick = onClick;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Changed gets bit 0 set and goes through A6.g_2.K before the call. Defaults is forwarded
		// untouched, and the Integer argument is read only to unbox it.
		int updatedChanged = A6.g_2.K(this.changed | 1);
		Function0 onClick = this.onClick;
		int defaults = this.defaults;
		RadioItemsKt.RadioItem(label, selected, this.modifier, color, onClick, composer, updatedChanged, defaults);
		return Unit.INSTANCE;
	}
}
