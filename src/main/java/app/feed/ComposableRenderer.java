/*
 * Calls CloseBar.LabeledText with the stored label, modifier, color, alignment, style and click
 * callback, plus the composer, and returns lb.B_2.a. The last constructor argument is not stored,
 * so the changed value is always A6.g_2.K(1).
 */
package app.feed;

public final class ComposableRenderer implements Ab.p_2 {
    public final String label;
    public final androidx.compose.ui.d_2.a_2 modifier;
    public final long color;
    public final j1.h_2 align;
    public final Y0.P_2 style;
    public final Ab.l_2 onClick;

    public ComposableRenderer(String val0, androidx.compose.ui.d_2.a_2 val1, long val2, j1.h_2 val4, Y0.P_2 val5, Ab.l_2 val6, int val7) {
        super();
        this.label = val0;
        this.modifier = val1;
        this.color = val2;
        this.align = val4;
        this.style = val5;
        this.onClick = val6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = A6.g_2.K(1);
        CloseBar.LabeledText(this.label, this.modifier, this.color, this.align, this.style, this.onClick, composer, changed);
        return lb.B_2.a;
    }
}
