/*
 * Replays ButtonsKt.TintedContainer whenever it is called with a Composer. The captured values are
 * the kind, click action, two modifiers, container and content colors, shape and enabled flag.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;
import kotlin.Unit;
import material.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class ToggleSlotInvoker implements Function2 {
    public final long containerColor;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags2;
    public final Shape shape;
    /**
     * Passed to TintedContainer as its first argument. This class does not branch on it.
     */
    public final int kind;
    /**
     * The second modifier, passed to TintedContainer right after modifier.
     */
    public final Modifier contentModifier;
    public final long contentColor;
    public final boolean enabled;
    public final int changedFlags;

    public ToggleSlotInvoker(int kind, Function0 onClick, Modifier modifier, Modifier contentModifier, long containerColor, long contentColor, Shape shape, boolean enabled, int changedFlags, int changedFlags2) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags gets bit 0 set before updateChangedFlags, while changedFlags2 is passed
        // unchanged as the last argument. The incoming Integer is only checked.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        int changedFlags2 = this.changedFlags2;
        ButtonsKt.TintedContainer(this.kind, this.onClick, this.modifier, this.contentModifier, this.containerColor, this.contentColor, this.shape, enabled, composer, updateChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
