/*
 * Calls ActionComponentsKt.AnimatedHintText with the stored text settings, the composer and a
 * changed value of A6.g_2.K applied to flags with the lowest bit set, then returns lb.B_2.a.
 */
package app.feed;

public final class LayoutRenderer implements Ab.p_2 {
    public final int maxLines;
    public final String label;
    public final Ab.a_2 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final long color;
    public final int flags;

    public LayoutRenderer(int maxLines, int flags, long color, Ab.a_2 onClick, androidx.compose.ui.d_2 modifier, String label) {
        super();
        this.maxLines = maxLines;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = A6.g_2.K(this.flags | 1);
        String label = this.label;
        int maxLines = this.maxLines;
        Ab.a_2 onClick = this.onClick;
        androidx.compose.ui.d_2 modifier = this.modifier;
        long color = this.color;
        // AnimatedHintText takes maxLines and changed first and the label last, an order unlike
        // both the constructor and the fields.
        ActionComponentsKt.AnimatedHintText(maxLines, changed, color, onClick, modifier, composer, label);
        return lb.B_2.a;
    }
}
