/*
 * Replays a ToggleIconButtonKt.ToggleIconButton call with the stored enabled flag, click handler
 * and modifier each time it is invoked with a Composer.
 */
package app.content.playback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public PanelContentLambda(boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // ToggleIconButton takes the changed flags first and enabled last. changed gets its lowest
        // bit set before it passes through updateChangedFlags.
        ToggleIconButtonKt.ToggleIconButton(ComposeUtils.updateChangedFlags(changed | 1),
                onClick, modifier, composer,
                enabled);
        return Unit.INSTANCE;
    }
}
