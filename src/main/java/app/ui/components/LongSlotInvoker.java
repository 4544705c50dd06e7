/*
 * Shows the image for the captured index and duration through ImageComposables.showImageById
 * whenever it is called with a Composer.
 */
package app.ui.components;

import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class LongSlotInvoker implements Function2 {
    public final int index;
    public final long duration;

    public LongSlotInvoker(int index, int ignored, long duration) {
        this.index = index;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the fixed flag value 49 regardless of what the constructor received.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(49);
        ImageComposables.showImageById(this.index, this.duration, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
