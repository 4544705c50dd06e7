/*
 * Holds every argument of a ContentAccessEffectsKt.RenewSessionEffect call and repeats that call
 * each time it is invoked with a Composer. The flags, id, source, enabled state and onEvent
 * callback are fixed when the object is built.
 */
package app.content.playback;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int flags;
    public final int id;
    public final int source;
    public final boolean enabled;
    public final Function1 onEvent;
    public final int changed;

    public ComposableContentLambda(int flags, int id, int source, boolean enabled, Function1 onEvent, int changed) {
        this.flags = flags;
        this.id = id;
        this.source = source;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The incoming Integer is unboxed and then ignored. What reaches RenewSessionEffect is the
        // stored changed value with its lowest bit set, passed through
        // ComposeUtils.updateChangedFlags.
        ContentAccessEffectsKt.RenewSessionEffect(
                this.flags, this.id, this.source, this.enabled,
                this.onEvent, composer,
                ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
