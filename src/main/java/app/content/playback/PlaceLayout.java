/*
 * Places two L0.c0_2 items inside a layout scope: the first at position (0, 0), the second offset
 * by first.g and spacing.
 */
package app.content.playback;

public final class PlaceLayout implements Ab.l_2 {
    public final L0.c0_2 first;
    public final L0.c0_2 second;
    public final int spacing;

    public PlaceLayout(L0.c0_2 first, L0.c0_2 second, int spacing) {
        this.first = first;
        this.second = second;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p0) {
        L0.c0_2.a_2 layout = (L0.c0_2.a_2) p0;
        Bb.n_2.e(layout, "$this$layout");
        L0.c0_2.a_2.g(layout, first, 0, 0);
        // second is placed right after the first one's width
        L0.c0_2.a_2.g(layout, second, first.g, spacing);
        return lb.B_2.a;
    }
}
