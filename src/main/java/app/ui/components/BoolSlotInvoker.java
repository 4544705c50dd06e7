/*
 * Re-runs ToggleIcon with the captured enabled flag, modifier, color and click action whenever it
 * is called with a Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class BoolSlotInvoker implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final long color;
    public final Function0 onClick;
    public final int changedFlags;

    public BoolSlotInvoker(boolean enabled, Modifier modifier, long color, Function0 onClick, int changedFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored flags before they go through ComposeUtils.updateChangedFlags.
        // The Integer argument is only checked to be a non-null Integer and is otherwise ignored.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        long color = this.color;
        ToggleIconKt.ToggleIcon(this.enabled, this.modifier, color, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
