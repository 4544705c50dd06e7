/*
 * Bundles one Rating with its index, an expanded flag, three callbacks and a modifier, and passes
 * them with the composer to RatingScreen.RatingContent.
 */
package app.content.playback;

import androidx.compose.ui.Modifier;
import app.content2.Rating;

public final class ExpandablePanel implements Ab.p_2 {
    public final Rating item;
    public final int index;
    public final boolean expanded;
    public final Ab.a_2 onHeader;
    public final Ab.l_2 onToggle;
    public final Ab.l_2 onBody;
    /**
     * Typed as Modifier.Companion rather than Modifier, so only the companion object itself can be
     * stored here, not a chained modifier.
     */
    public final Modifier.Companion modifier;
    public final int changedFlags;

    public ExpandablePanel(Rating item, int index, boolean expanded, Ab.a_2 onHeader, Ab.l_2 onToggle, Ab.l_2 onBody,
            Modifier.Companion modifier, int changedFlags) {
        this.item = item;
        this.index = index;
        this.expanded = expanded;
        this.onHeader = onHeader;
        this.onToggle = onToggle;
        this.onBody = onBody;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        Ab.l_2 function1 = onBody;
        Modifier.Companion modifier = this.modifier;
        // Arguments follow constructor order, with changedFlags gaining its lowest bit before
        // A6.g_2.K, so 6 becomes 7.
        RatingScreen.RatingContent(item, index, expanded, onHeader, onToggle, function1, modifier, composer, A6.g_2.K(changedFlags | 1));
        return lb.B_2.a;
    }
}
