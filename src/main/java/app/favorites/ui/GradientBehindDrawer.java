package app.favorites.ui;

import app.util.Intrinsics;

import mb.CollectionsKt;

import core.IconAndModifier;
import core.Unit;

import provider.Function1;

import graphics.BrushFactory;
import graphics.ColorUtils;
import graphics.SizeUtils;

import drawing.DrawImageHelper;

/**
 * Draw-behind lambda. The enabled flag decides whether both layers show color or are fully
 * transparent.
 */
public final class GradientBehindDrawer implements Function1 {
    public final boolean enabled;

    public GradientBehindDrawer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawImageHelper drawImageHelper = (DrawImageHelper) obj;
        Intrinsics.checkNotNullParameter(drawImageHelper, "$this$drawBehind");
        // Stops are fractions along the gradient. It is transparent up to 2%, reaches the color by
        // 8%, stays solid to 92% and is transparent again by 98%.
        long color = this.enabled ? SizeUtils.BLACK : SizeUtils.TRANSPARENT;
        // Fades out at both edges, solid in between
        DrawImageHelper.drawRect(drawImageHelper, BrushFactory.Companion.stopsGradient(new IconAndModifier[]{new IconAndModifier(Float.valueOf(0.02f), new SizeUtils(SizeUtils.TRANSPARENT)), new IconAndModifier(Float.valueOf(0.08f), new SizeUtils(color)), new IconAndModifier(Float.valueOf(0.92f), new SizeUtils(color)), new IconAndModifier(Float.valueOf(0.98f), new SizeUtils(SizeUtils.TRANSPARENT))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 0, 126);
        // This second layer is drawn after the first, so it sits on top and fades from topColor to
        // transparent. When disabled it is transparent too.
        long topColor = this.enabled ? ColorUtils.fromArgb(553648128) : SizeUtils.TRANSPARENT;
        DrawImageHelper.drawRect(drawImageHelper, BrushFactory.Companion.colorsGradient(CollectionsKt.listOf(new SizeUtils[]{new SizeUtils(topColor), new SizeUtils(SizeUtils.TRANSPARENT)})), 0L, 0L, 0.0f, null, 6, 62);
        return Unit.INSTANCE;
    }
}
