/*
 * Draw-behind callback that paints a coloured, optionally blurred shadow of a shape. It creates
 * the shape's outline at the draw area enlarged by radius and builds a paint with the colour and
 * an optional blur mask. It then passes outline, paint and offsets to
 * DrawModifiers.drawPainterOrPath. When clip is set, drawing is first limited by a clip path built
 * from the outline at the unenlarged size.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import drawing.DrawImageHelper;

import helpers.DrawScopeUtils;

import units.ScrollDirection;

public final class BlurShadowDraw implements Function1 {
    public final float radius;
    public final Shape brush;
    public final boolean clip;
    public final long color;
    public final float blurRadius;
    public final float offsetX;
    public final float offsetY;

    public BlurShadowDraw(float radius, Shape brush, boolean clip, long color,
                          float blurRadius, float offsetX, float offsetY) {
        this.radius = radius;
        this.brush = brush;
        this.clip = clip;
        this.color = color;
        this.blurRadius = blurRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final Object invoke(Object obj) {
        DrawImageHelper drawImageHelper = (DrawImageHelper) obj;
        Intrinsics.checkNotNullParameter(drawImageHelper, "$this$drawBehind");
        // Size is packed with width bits in the high 32 and height bits in the low 32, and radius
        // in px is added to each: a 100 by 50 area with radius 8px gives 108 by 58.
        float width = Float.intBitsToFloat((int) (drawImageHelper.getSize() >> 32)) + drawImageHelper.toPx(this.radius);
        float height = Float.intBitsToFloat((int) (drawImageHelper.getSize() & 4294967295L)) + drawImageHelper.toPx(this.radius);
        long widthBits = Float.floatToRawIntBits(width);
        long heightBits = Float.floatToRawIntBits(height);
        // Repacks the enlarged width and height the same way, so createOutline receives a normally
        // packed size.
        long size = (widthBits << 32) | (heightBits & 4294967295L);
        ScrollDirection layoutDirection = drawImageHelper.getLayoutDirection();
        Outline outline = this.brush.createOutline(size, layoutDirection, drawImageHelper);
        Paint paint = AndroidPaint_androidKt.create();
        paint.setColor(this.color);
        // The mask filter is attached only when the blur resolves to a positive pixel radius; zero
        // or below leaves the paint without a mask filter.
        if (drawImageHelper.toPx(this.blurRadius) > 0.0f) {
            android.graphics.BlurMaskFilter filter = new android.graphics.BlurMaskFilter(drawImageHelper.toPx(this.blurRadius), android.graphics.BlurMaskFilter.Blur.NORMAL);
            paint.internalPaint.setMaskFilter(filter);
        }
        if (this.clip) {
            // Clip the shadow to the shape's own outline at the drawing size
            Outline clipOutline = this.brush.createOutline(drawImageHelper.getSize(), drawImageHelper.getLayoutDirection(), drawImageHelper);
            AndroidPath path = AndroidPath_androidKt.create();
            // Each Outline variant becomes path geometry; any other kind throws
            // errors.IllegalStateException.
            if (clipOutline instanceof Outline.Rectangle) {
                Path.addRect(path, ((Outline.Rectangle) clipOutline).rect);
            } else if (clipOutline instanceof Outline.Rounded) {
                Path.addRoundRect(path, ((Outline.Rounded) clipOutline).roundRect);
            } else if (clipOutline instanceof Outline.Generic) {
                AndroidPath genericPath = ((Outline.Generic) clipOutline).path;
                if (genericPath == null) {
                    throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
                }
                // The generic outline path is appended with zero offset, so its coordinates stay
                // as they are.
                path.internalPath.addPath(genericPath.internalPath, Float.intBitsToFloat((int) 0L), Float.intBitsToFloat((int) 0L));
            } else {
                throw new errors.IllegalStateException(0);
            }
            DrawContext drawContext = drawImageHelper.getDrawContext();
            long size2 = drawContext.getSize();
            // The canvas is saved before clipping, and the finally block passes the earlier size
            // to DrawScopeUtils.restore, so that step runs even if drawing throws.
            drawContext.getCanvas().save();
            try {
                drawContext.transform.clipPath(path, 0);
                DrawModifiers.drawPainterOrPath(drawImageHelper, this.offsetX, this.offsetY, outline, paint);
                return Unit.INSTANCE;
            } finally {
                DrawScopeUtils.restore(drawContext, size2);
            }
        }
        drawImageHelper.getDrawContext().getCanvas();
        // Without clip, the shadow is drawn straight away with the enlarged outline and the same
        // paint.
        DrawModifiers.drawPainterOrPath(drawImageHelper, this.offsetX, this.offsetY, outline, paint);
        return Unit.INSTANCE;
    }
}
