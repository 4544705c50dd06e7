/*
 * Keeps the arguments of one AlertDialogKt.AlertDialog call and repeats that call with the
 * Composer passed to invoke. The arguments are the modifier, dismiss callback, shape, container
 * color, content and the changed and defaults flags.
 */
package app.ui.components;

import a0.p3_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShapeContentInvoker implements Function2 {
	public final androidx.compose.ui.d_2 modifier;
	public final Function0 onDismissRequest;
	public final p3_2 shape;
	public final long containerColor;
	public final l0.b_2 content;
	public final int changed;
	public final int defaults;

	public ShapeContentInvoker(androidx.compose.ui.d_2 modifier, Function0 onDismissRequest, p3_2 shape, long containerColor, l0.b_2 content, int changed, int defaults) {
		this.modifier = modifier;
		this.onDismissRequest = onDismissRequest;
		this.shape = shape;
		this.containerColor = containerColor;
		this.content = content;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Only the changed flags are altered: bit 0 is set and the result goes through A6.g_2.K.
		// Defaults, content and the other captured values are passed as stored, and the Integer
		// argument is discarded after unboxing.
		int updatedChanged = A6.g_2.K(this.changed | 1);
		l0.b_2 content = this.content;
		int defaults = this.defaults;
		AlertDialogKt.AlertDialog(modifier, onDismissRequest, this.shape, containerColor, content, composer, updatedChanged, defaults);
		return Unit.INSTANCE;
	}
}
