/*
 * Holds a date, a float and a modifier and, when invoked with a Composer, calls
 * Composables.dateSection with them and returns Unit.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.layout.UiModifier;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeWithFloat implements Function2 {
    public final LocalDate date;
    public final float value;
    public final UiModifier.Companion modifier;

    public InvokeWithFloat(LocalDate date, float value, UiModifier.Companion modifier, int changed) {
        this.date = date;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor drops its changed parameter, so updateChangedFlags always receives 1.
        Composables.dateSection(this.date, this.value, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
