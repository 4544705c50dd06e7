/*
 * Stores the arguments of one Composables.contextSection call and repeats that call each time
 * invoke runs, taking the Composer from invoke's first argument and ignoring the second. It
 * returns Unit, so it fits where a two-argument Kotlin function taking a Composer is expected.
 */
package app.calendar;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.layout.LayoutSpec;
import app.style.StyleSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeWithContext implements Function2 {
    public final Context context;
    public final ItemModel item;
    public final LayoutSpec layout;
    public final StyleSpec firstStyle;
    public final StyleSpec secondStyle;
    public final Function0 action;

    public InvokeWithContext(Context context, ItemModel item, LayoutSpec layout, StyleSpec firstStyle, StyleSpec secondStyle, Function0 action, int changed) {
        this.context = context;
        this.item = item;
        this.layout = layout;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StyleSpec style = this.firstStyle;
        Function0 callback = this.action;
        // The changed constructor argument is never kept, so the flags are always computed from
        // the constant 1, not from the caller's value.
        Composables.contextSection(this.context, this.item, this.layout, style, this.secondStyle, callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
