/*
 * Keeps the arguments of RadioItemsKt.SelectableRow and makes that call from invoke with a fixed
 * flag value.
 */
package app.ui.components;

public final class TextFieldContent implements Ab.p_2 {
    public final String hint;
    public final String text;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final long textStyle;
    public final Ab.l_2 onValueChange;

    /**
     * text comes first and hint second; the last parameter, i, is not stored.
     */
    public TextFieldContent(String text, String hint, boolean enabled, androidx.compose.ui.d_2 modifier, long textStyle,
                     Ab.l_2 onValueChange, int i) {
        this.text = text;
        this.hint = hint;
        this.enabled = enabled;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        // 24577 is 0x6001, fixed rather than taken from any constructor value.
        flags = A6.g_2.K(24577);
        RadioItemsKt.SelectableRow(this.text, this.hint, this.enabled, this.modifier, this.textStyle, this.onValueChange, composer, flags);
        return lb.B_2.a;
    }
}
