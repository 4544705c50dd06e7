/*
 * Holds the eleven arguments of a DialogItemTextKt.DialogItemText call and draws that item again
 * for the Composer given to invoke. The arguments cover the text, its colors, line limit,
 * modifier, style, border, click handler and flags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentInvoker implements Function2 {
    public final String text;
    public final long textColor;
    public final int maxLines;
    public final long contentColor;
    public final long backgroundColor;
    public final androidx.compose.ui.d_2 modifier;
    public final Y0.P_2 textStyle;
    public final w.w_2 border;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

	public TextContentInvoker(String text, long textColor, int maxLines, long contentColor, long backgroundColor, androidx.compose.ui.d_2 modifier, Y0.P_2 textStyle, w.w_2 border, Function0 onClick, int changed, int defaults) {
		this.text = text;
		this.textColor = textColor;
		this.maxLines = maxLines;
		this.contentColor = contentColor;
		this.backgroundColor = backgroundColor;
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.border = border;
		this.onClick = onClick;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Only the changed flags are altered: bit 0 is set and the result passes through A6.g_2.K.
		// Defaults and every captured value pass through as stored, and the Integer second
		// argument is unboxed and ignored.
		int updatedChanged = A6.g_2.K(this.changed | 1);
		Function0 onClick = this.onClick;
		int defaults = this.defaults;
		DialogItemTextKt.DialogItemText(text, textColor, this.maxLines, contentColor, backgroundColor, modifier, textStyle, border, onClick, composer, updatedChanged, defaults);
		return Unit.INSTANCE;
	}
}
