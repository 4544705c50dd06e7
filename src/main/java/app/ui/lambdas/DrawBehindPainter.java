/*
 * Draws a layered card behind content in four steps. First comes a white rounded rectangle over
 * the whole area, then a brush-filled rectangle inset on every side, then a painter pinned to the
 * bottom-right corner inside that inset, and last a white rounded outline. Sizes, offsets and
 * corner radii go to the draw calls as longs that each pack two floats, the first in the high 32
 * bits and the second in the low 32. Every length field passes through Q0 before it is used.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import w0.F_2;
import w0.u_2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

public final class DrawBehindPainter implements Function1 {

    public final float strokeInset;

    public final float strokeWidth;

    public final float strokeCornerRadius;

    public final float cornerRadius;

    public final float inset;

    public final F_2 brush;

    public final Painter painter;

    public DrawBehindPainter(float cornerRadius, float inset, F_2 brush, Painter painter, float strokeInset, float strokeWidth, float strokeCornerRadius) {
        this.cornerRadius = cornerRadius;
        this.inset = inset;
        this.brush = brush;
        this.painter = painter;
        this.strokeInset = strokeInset;
        this.strokeWidth = strokeWidth;
        this.strokeCornerRadius = strokeCornerRadius;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        DrawScope drawScope = (DrawScope) drawScopeArg;
        Intrinsics.e(drawScope, "$this$drawBehind");
        // White rounded background; two floats are packed into one long (x in the high bits, y in the low bits)
        long white = u_2.c(4294967295L);
        long size = drawScope.b();
        float cornerRadius = this.cornerRadius;
        float cornerRadiusX = drawScope.Q0(cornerRadius);
        float cornerRadiusY = drawScope.Q0(cornerRadius);
        // The mask on the low half keeps the sign-extended bits of a negative float from
        // overwriting the high half.
        DrawScope.K0(drawScope, white, 0L, size, (((long) Float.floatToRawIntBits(cornerRadiusX)) << 32) | (Float.floatToRawIntBits(cornerRadiusY) & 4294967295L), null, 242);
        // Inner area filled with the brush
        float insetPx = drawScope.Q0(this.inset);
        long insetOffset = (((long) Float.floatToRawIntBits(insetPx)) << 32) | (Float.floatToRawIntBits(insetPx) & 4294967295L);
        float width = Float.intBitsToFloat((int) (drawScope.b() >> 32));
        float two = 2;
        float doubleInset = insetPx * two;
        // The inset is taken off both sides. With Q0(inset) at 8 on a 100 by 60 area, the fill
        // starts at (8, 8) and measures 84 by 44.
        float innerHeight = Float.intBitsToFloat((int) (drawScope.b() & 4294967295L)) - doubleInset;
        long innerWidthBits = Float.floatToRawIntBits(width - doubleInset);
        long innerSize = (Float.floatToRawIntBits(innerHeight) & 4294967295L) | (innerWidthBits << 32);
        DrawScope.s0(drawScope, this.brush, insetOffset, innerSize, 0.0f, null, 0, 120);
        // Painter placed in the bottom-right corner, inside the inset
        float height = Float.intBitsToFloat((int) (drawScope.b() & 4294967295L));
        Painter painter = this.painter;
        // The painter's intrinsic size and the inset are both subtracted from the far edges. On
        // the same area, a 24 by 24 painter lands at left 68, top 28.
        float top = height - Float.intBitsToFloat((int) (painter.getIntrinsicSize() & 4294967295L)) - insetPx;
        float left = Float.intBitsToFloat((int) (drawScope.b() >> 32)) - Float.intBitsToFloat((int) (painter.getIntrinsicSize() >> 32)) - insetPx;
        drawScope.Y0().a.m(left, top);
        // The call made with (left, top) is matched by the same call with the negated values in
        // finally, so that second call runs even if draw throws.
        try {
            painter.draw(drawScope, painter.getIntrinsicSize(), 1.0f, null);
        } finally {
            drawScope.Y0().a.m(-left, -top);
        }
        // White rounded outline
        long white2 = u_2.c(4294967295L);
        float strokeInset = this.strokeInset;
        float strokeInsetX = drawScope.Q0(strokeInset);
        float strokeWidth = this.strokeWidth;
        float halfStrokeWidth = strokeWidth / two;
        float strokeLeft = drawScope.Q0(halfStrokeWidth) + strokeInsetX;
        float strokeInsetY = drawScope.Q0(strokeInset);
        float strokeTop = drawScope.Q0(halfStrokeWidth) + strokeInsetY;
        long strokeOffset = (((long) Float.floatToRawIntBits(strokeLeft)) << 32) | (Float.floatToRawIntBits(strokeTop) & 4294967295L);
        Stroke stroke = new Stroke(drawScope.Q0(strokeWidth), 0.0f, 0, 0, 30);
        float outerWidth = Float.intBitsToFloat((int) (drawScope.b() >> 32));
        float doubleStrokeInset = strokeInset * two;
        // Unlike the fill, the stroke inset is doubled before Q0 rather than after. If Q0 returns
        // its input, strokeInset 4 and strokeWidth 2 on a 100 by 60 area give offset (5, 5) and
        // size 90 by 50. The centred 2-wide stroke then spans 4 to 96 across, keeping strokeInset
        // clear of each edge.
        float strokeRectWidth = outerWidth - drawScope.Q0(doubleStrokeInset) - drawScope.Q0(strokeWidth);
        float strokeRectHeight = Float.intBitsToFloat((int) (drawScope.b() & 4294967295L)) - drawScope.Q0(doubleStrokeInset) - drawScope.Q0(strokeWidth);
        long strokeSize = (((long) Float.floatToRawIntBits(strokeRectWidth)) << 32) | (Float.floatToRawIntBits(strokeRectHeight) & 4294967295L);
        float strokeCornerRadius = this.strokeCornerRadius;
        float strokeCornerRadiusX = drawScope.Q0(strokeCornerRadius);
        float strokeCornerRadiusY = drawScope.Q0(strokeCornerRadius);
        DrawScope.K0(drawScope, white2, strokeOffset, strokeSize, (((long) Float.floatToRawIntBits(strokeCornerRadiusX)) << 32) | (Float.floatToRawIntBits(strokeCornerRadiusY) & 4294967295L), stroke, 96);
        return Unit.INSTANCE;
    }
}
