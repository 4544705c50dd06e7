/*
 * Draws the captured image loader with the captured tint through ImageComposables.showImageRequest
 * each time it is called with a Composer.
 */
package app.ui.components;

import app.support.ComposeUtils;
import kotlin.Unit;
import images.PageImageLoader;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class FloatSlotInvoker implements Function2 {
    public final PageImageLoader icon;
    public final long tint;

    public FloatSlotInvoker(PageImageLoader icon, long tint, int changed) {
        this.icon = icon;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are the fixed value 49 and are not taken from the constructor. The incoming
        // Integer is only checked.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(49);
        ImageComposables.showImageRequest(this.icon, this.tint, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
