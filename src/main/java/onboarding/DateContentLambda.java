/*
 * Wraps a call to DatePickerKt.DatePickerDay as a Compose content function that carries a date and
 * a size.
 */
package onboarding;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.support.ComposeUtils;

import java.time.LocalDate;

import kotlin.Unit;

public final class DateContentLambda implements Function2 {
    public final LocalDate date;
    public final float size;

    public DateContentLambda(LocalDate date, float size, int unused) {
        this.date = date;
        this.size = size;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored, and a constant 1 is passed through updateChangedFlags
        // instead.
        DatePickerKt.DatePickerDay(date, size, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
