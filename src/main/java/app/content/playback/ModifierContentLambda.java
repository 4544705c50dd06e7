/*
 * Re-issues SkeletonPlaceholder.SkeletonRows with a stored modifier and two stored ints each time
 * it is invoked with a Composer.
 */
package app.content.playback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    public ModifierContentLambda(Modifier modifier, int flags, int changed) {
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Here flags, not changed, gets its low bit set and goes through updateChangedFlags as the
        // first argument. changed is passed unchanged in second position.
        SkeletonPlaceholder.SkeletonRows(ComposeUtils.updateChangedFlags(this.flags | 1), this.changed, this.modifier, composer);
        return Unit.INSTANCE;
    }
}
