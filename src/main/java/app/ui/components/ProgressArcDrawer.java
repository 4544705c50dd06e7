/*
 * Draw callback for a circular progress arc with an arrow head. invoke reads the current progress
 * from progressSource, derives a rotation, two angles and an offset, and rotates the canvas around
 * its center. It then draws the arc and the arrow through drawRefreshArrow, and restores the
 * canvas at the end.
 */
package app.ui.components;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import drawing.DrawImageHelper;
import drawing.StrokeStyle;
import drawutils.DrawScopeUtils;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import sizes.SizeUtils;

public final class ProgressArcDrawer implements Function1 {
    public final Function0 progressSource;
    public final State animatedValue;
    public final long color;
    public final Brush brush;
    public ProgressArcDrawer(Function0 progressSource, State animatedValue, long color, Brush brush) {
        this.progressSource = progressSource;
        this.animatedValue = animatedValue;
        this.color = color;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawImageHelper drawScope = (DrawImageHelper) p1;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float progress = ((Number) progressSource.invoke()).floatValue();
        // Progress at or below 0.4 gives percent 0, and progress 1 or more gives 1. Progress 0.7
        // gives (0.7 - 0.4) * 5 / 3 = 0.5.
        float percent = Math.max(Math.min(1f, progress) - 0.4f, 0f) * 5 / 3;
        // Only the part of progress beyond magnitude 1 counts, clamped to 2. Progress 1.5 gives
        // overshoot 0.5, which adds 0.5 - 0.25 / 4 = 0.4375 before halving.
        float overshoot = RangesKt.coerceInFloat(Math.abs(progress) - 1f, 0f, 2f);
        float rotation = ((-0.25f + 0.4f * percent + (overshoot - (float) Math.pow(overshoot, 2) / 4))) * 0.5f;
        float strokeWidth = 360 * rotation;
        // With progress 0.7, rotation = (-0.25 + 0.2) * 0.5 = -0.025, strokeWidth = -9 and
        // endAngle = 360 * (0.4 - 0.025) = 135.
        float endAngle = 360 * (percent * 0.8f + rotation);
        float offset = Math.min(1f, percent);
        Dimens arcParams = new Dimens(rotation, strokeWidth, endAngle, offset);
        float animatedOffset = ((Number) animatedValue.getValue()).floatValue();
        long canvasCenter = drawScope.center();
        DrawContext canvasDrawContext = drawScope.drawContext();
        // The save count is read before save so that the finally block restores to exactly this
        // depth, even if drawing throws.
        long savedCount = canvasDrawContext.saveCount();
        canvasDrawContext.getCanvas().save();
        try {
            canvasDrawContext.transform.rotate(rotation, canvasCenter);
            float primaryRadius = drawScope.toPx(PullToRefreshComponents.ArrowTipRatio);
            float spinnerRadius = drawScope.toPx(PullToRefreshComponents.ArrowInset);
            // The arc box is centered with a half-size of primaryRadius + spinnerRadius / 2; radii
            // of 10 and 4 px around center (50, 50) give 38..62 on both axes.
            float enlargedRadius = primaryRadius + spinnerRadius / 2f;
            long size = SizeUtils.toCenter(drawScope.size());
            // The packed center holds x in the high 32 bits and y in the low 32 bits.
            int halfWidth = (int) (size >> 32);
            int halfHeight = (int) (size & 0xFFFFFFFFL);
            float left = Float.intBitsToFloat(halfWidth) - enlargedRadius;
            float top = Float.intBitsToFloat(halfHeight) - enlargedRadius;
            float right = Float.intBitsToFloat(halfWidth) + enlargedRadius;
            float bottom = Float.intBitsToFloat(halfHeight) + enlargedRadius;
            Rect arcRect = new Rect(left, top, right, bottom);
            // The two angle arguments are strokeWidth and endAngle - strokeWidth, which is -9 and
            // 144 for progress 0.7. The stroke width actually drawn is ArrowInset in pixels.
            DrawImageHelper.drawArc(drawScope, color, strokeWidth, endAngle - strokeWidth, arcRect.topLeft(), arcRect.size(), animatedOffset, new StrokeStyle(drawScope.toPx(PullToRefreshComponents.ArrowInset), 0f, 0, 0, 26), 768);
            PullToRefreshComponents.drawRefreshArrow(drawScope, brush, arcRect, color, animatedOffset, arcParams);
        } finally {
            DrawScopeUtils.restore(canvasDrawContext, savedCount);
        }
        return Unit.INSTANCE;
    }
}
