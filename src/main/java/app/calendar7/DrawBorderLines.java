/*
 * A drawBehind callback that draws one horizontal stroke of length lineLength, centred on the
 * area's horizontal extent and raised Q0(9*unit) above the value in the low 32 bits of b().
 */
package app.calendar7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawBorderLines implements Function1 {
    public final float unit;
    public final long color;

    public DrawBorderLines(float f, long j) {
        this.unit = f;
        this.color = j;
    }

    @Override // Ab.l_2
    public final Object invoke(Object obj) {
        DrawScope drawImageHelper = (DrawScope) obj;
        Intrinsics.e(drawImageHelper, "$this$drawBehind");
        float unit = this.unit;
        // With unit 1, the stroke is Q0(3) wide and the line is Q0(22) long.
        float strokeWidth = drawImageHelper.Q0(3 * unit);
        float lineLength = drawImageHelper.Q0(22 * unit);
        float yOffset = -drawImageHelper.Q0(9 * unit);
        // The overhang is half of how much the line exceeds the high-bits value of b(). For
        // example, 18 against a line of 22 gives 2, so the line runs from x = -2 to x = 20. A
        // wider area makes the overhang negative and pulls both ends inward.
        float overhang = (lineLength - Float.intBitsToFloat((int) (drawImageHelper.b() >> 32))) / 2.0F;
        float startY = Float.intBitsToFloat((int) (drawImageHelper.b() & 0xffffffffL)) + yOffset;
        long startXBits = Float.floatToRawIntBits(-overhang);
        // x in the high 32 bits, y in the low 32 bits
        long start = Float.floatToRawIntBits(startY) & 0xffffffffL | startXBits << 32;
        float endX = Float.intBitsToFloat((int) (drawImageHelper.b() >> 32)) + overhang;
        // endY is computed the same way as startY, so both ends share one y.
        float endY = Float.intBitsToFloat((int) (drawImageHelper.b() & 0xffffffffL)) + yOffset;
        long end = (long) Float.floatToRawIntBits(endX) << 32 | 0xffffffffL & Float.floatToRawIntBits(endY);
        drawImageHelper.f0(this.color, start, end, strokeWidth, 3);
        return Unit.a;
    }
}
