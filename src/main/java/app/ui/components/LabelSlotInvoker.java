/*
 * Re-invokes LabeledTextDetail with the captured title, modifier, subtitle and icon slot whenever
 * it is called with a Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class LabelSlotInvoker implements Function2 {
    public final String title;
    public final ComposableLambda icon;
    public final Modifier modifier;
    public final String subtitle;
    public final int changedFlags;
    /**
     * Passed to LabeledTextDetail unchanged as its last argument, separately from the changed
     * flags.
     */
    public final int defaults;

    public LabelSlotInvoker(String title, Modifier modifier, String subtitle, ComposableLambda icon, int changedFlags, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 0 set and go through updateChangedFlags. The Integer argument
        // only has to be non-null and is not otherwise used.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda icon = this.icon;
        int defaults = this.defaults;
        LabeledTextKt.LabeledTextDetail(this.title, this.modifier, this.subtitle, icon, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
