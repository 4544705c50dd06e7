/*
 * Holds arguments for one of two calls fixed by the constructor. Variant 0 calls
 * RadioIconKt.SelectableIcon with an Ab.a_2 content, and variant 1 calls
 * AutoSizeTextKt.AutoSizeText with an AutoSizeTextState.
 */
package app.ui.components;

public final class SurfaceContent implements Ab.p_2 {
    public final int variant;
    public final long color;
    public final int changedSecond;
    public final int changed;
    public final Object content;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;

    public SurfaceContent(long color, boolean enabled, androidx.compose.ui.d_2 modifier, Ab.a_2 content, int changed, int i) {
        this.variant = 0;
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedSecond = i;
    }

    /**
     * Parameter names do not match the fields: weight is stored as modifier and animationSpec as
     * color, and those fields are what AutoSizeText receives.
     */
    public SurfaceContent(AutoSizeTextState content, androidx.compose.ui.d_2 weight, long animationSpec, boolean enabled, int changed, int changedSecond) {
        this.variant = 1;
        this.content = content;
        this.modifier = weight;
        this.color = animationSpec;
        this.enabled = enabled;
        this.changed = changed;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // content is cast to the type its own constructor stored, so each branch matches
                // its constructor.
                d0.j_2 composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                int flags = A6.g_2.K(changed | 1);
                RadioIconKt.SelectableIcon(color, enabled, modifier, (Ab.a_2) content, composer, flags, changedSecond);
                return lb.B_2.a;
            default:
                composer = (d0.j_2) obj;
                ((Integer) obj2).getClass();
                // Both branches send changed through A6.g_2.K with bit 0 set and pass
                // changedSecond last, unchanged.
                flags = A6.g_2.K(changed | 1);
                AutoSizeTextKt.AutoSizeText((AutoSizeTextState) content, modifier, color, enabled, composer, flags, changedSecond);
                return lb.B_2.a;
        }
    }

}
