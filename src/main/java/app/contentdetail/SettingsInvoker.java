/*
 * Replays a slider state, enabled flag, callbacks and index into PlaybackSliderKt.PlaybackSlider
 * on each invoke, with the composer taken from the first argument.
 */
package app.contentdetail;

import app.slider.PlaybackSliderCallbacks;
import app.slider.PlaybackSliderState;
import app.support.ComposeUtils;

public final class SettingsInvoker implements Ab.p_2 {
    public final PlaybackSliderState settings;
    public final boolean enabled;
    public final PlaybackSliderCallbacks state;
    public final int flags;
    public final int index;

    public SettingsInvoker(PlaybackSliderState settings, boolean enabled, PlaybackSliderCallbacks state, int flags, int index) {
        this.settings = settings;
        this.enabled = enabled;
        this.state = state;
        this.flags = flags;
        this.index = index;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // Stored flags get bit 0 forced on before updating, so 2 becomes 3.
        final int changed = ComposeUtils.updateChangedFlags(this.flags | n);
        final PlaybackSliderCallbacks state = this.state;
        // index is passed last, after the composer and change value, not beside the other inputs.
        PlaybackSliderKt
                .PlaybackSlider(settings, enabled, state, composer, changed, index);
        return lb.B_2.a;
    }
}
