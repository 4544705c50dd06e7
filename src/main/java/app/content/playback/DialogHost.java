/*
 * Keeps a width, a height, two l0.b_2 values and a modifier, and on invoke passes them with the
 * composer to RatingPanels.IconWithDescriptors.
 */
package app.content.playback;

import androidx.compose.ui.Modifier;

public final class DialogHost implements Ab.p_2 {
    public final int width;
    public final int height;
    public final l0.b_2 background;
    public final Modifier modifier;
    public final l0.b_2 border;
    public final int changedFlags;

    public DialogHost(int width, int height, l0.b_2 background, Modifier modifier, l0.b_2 border, int changedFlags) {
        this.width = width;
        this.height = height;
        this.background = background;
        this.modifier = modifier;
        this.border = border;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        // The locals only alias the fields. The argument order is width, height, background,
        // modifier, border, then changedFlags with its lowest bit set. Because background and
        // border share a type, swapping them in the constructor would silently swap them in this
        // call.
        l0.b_2 composableLambda = background;
        Modifier modifier = this.modifier;
        l0.b_2 composableLambda2 = border;
        RatingPanels.IconWithDescriptors(this.width, height, composableLambda, modifier, composableLambda2, composer, A6.g_2.K(changedFlags | 1));
        return lb.B_2.a;
    }
}
