package app.soundcheck;

import Ab.a_2;
import Ab.l_2;
import Ab.p_2;

import app.spot.SoundCheckInput;

import app.support.ComposeUtils;

import d0.j_2;

import lb.B_2;

/**
 * Recomposition body that replays SoundCheckBody with the captured spot, enabled, value and
 * callbacks. It ignores the changed argument passed in.
 */
public final class BannerRenderer implements p_2 {
    public final int changed;
    public final boolean enabled;
    public final long value;
    public final a_2 onClick;
    public final l_2 onChange;
    public final SoundCheckInput spot;

    public BannerRenderer(SoundCheckInput spot, boolean enabled, long value, a_2 onClick, l_2 onChange, int changed) {
        this.spot = spot;
        this.enabled = enabled;
        this.value = value;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).intValue();
        // As in the screen body, bit 0 of the captured flags is forced on first.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        SoundCheckScreenKt.SoundCheckBody(this.spot, this.enabled, this.value, this.onClick, this.onChange, composer, flags);
        return B_2.a;
    }
}
