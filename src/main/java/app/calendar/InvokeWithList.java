/*
 * Replays a Composables.listSection call with the captured float, entry, list and modifier
 * whenever invoke is called with a Composer, returning Unit; the list reference is stored exactly
 * as passed in.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.layout.UiModifier;
import app.model.EntryItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeWithList implements Function2 {
    public final float value;
    public final EntryItem entry;
    public final List items;
    public final UiModifier.Companion modifier;

    public InvokeWithList(float value, EntryItem entry, List items, UiModifier.Companion modifier, int changed) {
        this.value = value;
        this.entry = entry;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the constant 1 reaches updateChangedFlags because the constructor discards its
        // changed parameter.
        Composables.listSection(this.value, this.entry, this.items, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
