/*
 * Two-argument callback that passes a captured RatingUiModel, a Boolean, a float scale and a
 * ContentSize to PipControlsKt.RatingBadge, followed by the received d0.j_2 and a value A6.g_2.K
 * derives from flags.
 */
package app.contentdetail;

import app.ui.ContentSize;

public final class WebSettingsLambda implements Ab.p_2 {
    public final RatingUiModel settings;
    public final boolean enabled;
    public final float scale;
    public final ContentSize sizing;
    public final int flags;

    public WebSettingsLambda(RatingUiModel ratingUiModel, boolean z, float f, ContentSize contentSize, int i) {
        this.settings = ratingUiModel;
        this.enabled = z;
        this.scale = f;
        this.sizing = contentSize;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0.j_2 composer = (d0.j_2) p1;
        ((Integer) p2).intValue();
        // flags | 1 sets the low bit, so stored flags 2 arrive as 3.
        int updateChangedFlags = A6.g_2.K(this.flags | 1);
        ContentSize contentSize = this.sizing;
        PipControlsKt.RatingBadge(this.settings, this.enabled, this.scale, contentSize, composer, updateChangedFlags);
        return lb.B_2.a;
    }
}
