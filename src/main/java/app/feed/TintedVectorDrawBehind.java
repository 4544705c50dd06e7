/*
 * Draw-behind callback that paints a tinted, rotated vector image sized to the current draw area.
 * invoke reads the draw context and adjusts its transform using the layout's textTopMargin. It
 * then sets the drawable's bounds and color filter and draws it on the Canvas from
 * CanvasConverter. Finally it hands the context and the saved size to DrawScopeUtils.j in a
 * finally block.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.VectorDrawable;

import app.drawing.DrawImageHelper;
import app.drawing.DrawScopeUtils;
import app.graphics.CanvasConverter;
import app.graphics.CanvasHandle;
import app.home.ui.DorveRenSize;
import app.home.ui.DorveRenYearMonthImage;
import app.text.CanvasWriter;

/**
 * Draws the vector rotated by 90 degrees behind the content, tinted with the given color.
 */
public final class TintedVectorDrawBehind implements Ab.l_2 {
    public final DorveRenSize layout;
    public final DorveRenYearMonthImage vector;
    public final String tintColor;

    public TintedVectorDrawBehind(DorveRenSize layout, DorveRenYearMonthImage vector, String tintColor) {
        this.layout = layout;
        this.vector = vector;
        this.tintColor = tintColor;
    }

    @Override
    public final Object invoke(Object value) {
        DrawImageHelper drawScope = (DrawImageHelper) value;
        Bb.n_2.e(drawScope, "$this$drawBehind");
        y0.a_2$b drawContext = drawScope.Y0();
        // The size read here is kept so that the finally block can pass it back with the context
        // after drawing.
        long previousSize = drawContext.d();
        drawContext.a().g();

        try {
            CanvasWriter transform = drawContext.a;
            DorveRenSize layout = this.layout;
            float topMargin = layout.textTopMargin;
            transform.m(topMargin, 0.0F);
            transform.k(90.0F, 0L);
            y0.a_2$b currentContext = drawScope.Y0();
            CanvasHandle canvasHandle = currentContext.a();
            DorveRenYearMonthImage manager = this.vector;
            VectorDrawable drawable = manager.vectorDrawable;
            int left = 0;
            int top = 0;
            long getSize = drawScope.b();
            // drawScope.b() packs two floats into one long: the low 32 bits are decoded for the
            // right bound, and the high 32 bits, shifted down by 32, for the bottom bound.
            long bits = getSize & 4294967295L;
            float width = Float.intBitsToFloat((int) bits);
            int right = Db.a_2.b(width);
            getSize = drawScope.b();
            bits = getSize >> 32;
            float height = Float.intBitsToFloat((int) bits);
            int bottom = Db.a_2.b(height);
            drawable.setBounds(left, top, right, bottom);
            // tintColor must be a form Color.parseColor accepts, such as #RRGGBB, or an
            // IllegalArgumentException is thrown; SRC_ATOP keeps the drawable's own alpha and
            // paints the tint over its visible pixels.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(this.tintColor), PorterDuff.Mode.SRC_ATOP);
            drawable.setColorFilter(colorFilter);
            Canvas canvas = CanvasConverter.a(canvasHandle);
            drawable.draw(canvas);
        } finally {
            // Because it is in finally, this call also runs when parsing the color or drawing
            // throws.
            DrawScopeUtils.j(drawContext, previousSize);
        }

        return lb.B_2.a;
    }
}
