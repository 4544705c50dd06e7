/*
 * Captures every argument of a Composables.itemSection call, among them two visual specs, a
 * Function0 and the caller's changed flags, and re-issues the call when invoke receives a
 * Composer.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.layout.UiModifier;
import app.visuals.VisualSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeWithTimeout implements Function2 {
    public final long value;
    public final ItemModel item;
    public final VisualSpec firstVisual;
    public final VisualSpec secondVisual;
    public final Function0 action;
    public final UiModifier.Companion modifier;
    /**
     * Kept so that later replays start from the caller's flags rather than from zero.
     */
    public final int changed;

    public InvokeWithTimeout(long value, ItemModel item, VisualSpec firstVisual, VisualSpec secondVisual, Function0 action, UiModifier.Companion modifier, int changed) {
        this.value = value;
        this.item = item;
        this.firstVisual = firstVisual;
        this.secondVisual = secondVisual;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored flags get bit 0 set before updateChangedFlags; for example, changed 6 is
        // passed on as 7.
        Composables.itemSection(this.value, this.item, this.firstVisual, this.secondVisual, this.action, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
