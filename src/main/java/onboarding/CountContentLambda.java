/*
 * Wraps a call to DatePickerKt.DateIcon as a two-argument Compose content function that carries
 * the count, modifier and flags to pass along.
 */
package onboarding;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class CountContentLambda implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final int flags;

    public CountContentLambda(int count, Modifier modifier, int unusedFlags, int flags) {
        this.count = count;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer's Integer argument is unboxed and dropped, and a fixed mask of 1 goes
        // through updateChangedFlags in its place.
        DatePickerKt.DateIcon(count, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), flags);
        return Unit.INSTANCE;
    }
}
