/*
 * Captures the arguments of a Composables.daySection call, including the caller's changed flags,
 * and replays the call on invoke with the Composer passed as the first argument; the second
 * argument is unused.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.layout.UiModifier;
import app.model.EntryGroup;
import app.visuals.VisualSpec;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeWithDate implements Function2 {
    public final long value;
    public final LocalDate date;
    public final List items;
    public final EntryGroup group;
    public final VisualSpec visual;
    public final UiModifier.Companion modifier;
    public final int changed;

    public InvokeWithDate(long value, LocalDate date, List items, EntryGroup group, VisualSpec visual, UiModifier.Companion modifier, int changed) {
        this.value = value;
        this.date = date;
        this.items = items;
        this.group = group;
        this.visual = visual;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike InvokeWithContext, this class keeps the stored changed value; OR-ing in 1 sets
        // its lowest bit before updateChangedFlags, so changed 4 becomes 5.
        Composables.daySection(this.value, this.date, this.items, this.group, this.visual, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
