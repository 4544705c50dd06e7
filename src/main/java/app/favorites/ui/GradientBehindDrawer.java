/*
 * drawBehind callback that paints two full-size layers behind content. The first is a stops
 * gradient that is solid only in its middle band; the second is a two-colour gradient fading from
 * topColor to transparent. When enabled is false, both layers use only transparent colours, so
 * nothing visible is drawn.
 */
package app.favorites.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;

import drawing.DrawImageHelper;

public final class GradientBehindDrawer implements Function1 {
    public final boolean enabled;

    public GradientBehindDrawer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawImageHelper drawImageHelper = (DrawImageHelper) obj;
        Intrinsics.checkNotNullParameter(drawImageHelper, "$this$drawBehind");
        // Worked stops: with enabled true, the span from 0.08 to 0.92 is solid black. It ramps
        // from transparent over 0.02 to 0.08 and 0.92 to 0.98, and is transparent outside 0.02 to
        // 0.98.
        long color = this.enabled ? Color.BLACK : Color.TRANSPARENT;
        // Fades out at both edges, solid in between
        DrawImageHelper.drawRect(drawImageHelper, Brush.Companion.stopsGradient(new Pair[]{new Pair(Float.valueOf(0.02f), new Color(Color.TRANSPARENT)), new Pair(Float.valueOf(0.08f), new Color(color)), new Pair(Float.valueOf(0.92f), new Color(color)), new Pair(Float.valueOf(0.98f), new Color(Color.TRANSPARENT))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 0, 126);
        // Drawn second, so this layer lies over the first rectangle.
        long topColor = this.enabled ? ColorKt.fromArgb(553648128) : Color.TRANSPARENT;
        DrawImageHelper.drawRect(drawImageHelper, Brush.Companion.colorsGradient(CollectionsKt.listOf(new Color[]{new Color(topColor), new Color(Color.TRANSPARENT)})), 0L, 0L, 0.0f, null, 6, 62);
        return Unit.INSTANCE;
    }
}
