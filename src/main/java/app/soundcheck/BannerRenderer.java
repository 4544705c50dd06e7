/*
 * Captures the arguments of one SoundCheckBody call so it can be replayed later as a function of a
 * Composer and a changed mask.
 */
package app.soundcheck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.spot.SoundCheckInput;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class BannerRenderer implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final long value;
    public final Function0 onClick;
    public final Function1 onChange;
    public final SoundCheckInput spot;

    public BannerRenderer(SoundCheckInput spot, boolean enabled, long value, Function0 onClick, Function1 onChange, int changed) {
        this.spot = spot;
        this.enabled = enabled;
        this.value = value;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask passed to invoke is only unboxed; the flags come from the stored changed value
        // with its lowest bit set (4 becomes 5) before updateChangedFlags runs.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        SoundCheckScreenKt.SoundCheckBody(this.spot, this.enabled, this.value, this.onClick, this.onChange, composer, flags);
        return Unit.a;
    }
}
