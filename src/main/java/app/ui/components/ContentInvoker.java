/*
 * Calls AutoSizeTextKt.AutoSizeText with the stored label, modifier, color, text style and enabled
 * flag, the composer and a changed value of A6.g_2.K applied to flags with its lowest bit set,
 * then returns lb.B_2.a. The second invoke argument must be an Integer, which is dereferenced but
 * otherwise unused.
 */
package app.ui.components;

public final class ContentInvoker implements Ab.p_2 {
    public final String label;
    public final androidx.compose.ui.d_2.a_2 modifier;
    public final long color;
    public final Y0.P_2 textStyle;
    public final boolean enabled;
    public final int flags;

    public ContentInvoker(String val0, androidx.compose.ui.d_2.a_2 val1, long val2, Y0.P_2 val4, boolean val5, int val6) {
        super();
        this.label = val0;
        this.modifier = val1;
        this.color = val2;
        this.textStyle = val4;
        this.enabled = val5;
        this.flags = val6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = A6.g_2.K(this.flags | 1);
        AutoSizeTextKt.AutoSizeText(this.label, this.modifier, this.color, this.textStyle, this.enabled, composer, changed);
        return lb.B_2.a;
    }
}
