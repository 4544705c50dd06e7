/*
 * Holds a Rating, a selected flag and three callbacks, and on invoke passes them with the composer
 * to RatingScreen.RatingWidget, with changedFlags' lowest bit forced on.
 */
package app.content.playback;

import app.content2.Rating;

public final class PanelContent implements Ab.p_2 {
    public final Rating item;
    public final boolean selected;
    public final Ab.a_2 onDismiss;
    public final Ab.l_2 onSelect;
    public final Ab.l_2 onToggle;
    public final int changedFlags;

    public PanelContent(Rating item, boolean selected, Ab.a_2 onDismiss, Ab.l_2 onSelect, Ab.l_2 onToggle,
            int changedFlags) {
        this.item = item;
        this.selected = selected;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        Ab.a_2 function0 = onDismiss;
        // onSelect and onToggle share the Ab.l_2 type, so they must stay in this order; swapping
        // them would still compile.
        RatingScreen.RatingWidget(this.item, selected, function0, onSelect, onToggle, composer, A6.g_2.K(changedFlags | 1));
        return lb.B_2.a;
    }
}
