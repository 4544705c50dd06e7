/*
 * Draw callback for a drawWithContent modifier that draws a small box just above the bottom edge
 * of the drawing area. The box slides horizontally in proportion to a current value over a
 * maximum, both read from progressState, and its color alpha is scaled by progressFraction.
 * Nothing extra is drawn when the maximum is zero or negative.
 */
package app.settings.ui;

import androidx.compose.runtime.State;

import w.u0_2;

public final class DrawWithProgressLambda implements Ab.l_2 {
    public final u0_2 progressState;
    /**
     * Despite its name, this value is used as the color of the indicator: its alpha is read and
     * scaled before the draw call.
     */
    public final long progressWidth;
    public final State progressFraction;

    public DrawWithProgressLambda(u0_2 progressState, long progressWidth, State progressFraction) {
        this.progressState = progressState;
        this.progressWidth = progressWidth;
        this.progressFraction = progressFraction;
    }

    @Override
    public final Object invoke(Object scope) {
        y0.b_2 drawWithContent = (y0.b_2) scope;
        Bb.n_2.e(drawWithContent, "$this$drawWithContent");

        drawWithContent.E1();

        long packedValue = drawWithContent.b();

        // The packed size holds width in the low 32 bits and height in the high 32 bits, each as
        // raw float bits; this mask recovers the width.
        float parentWidth = Float.intBitsToFloat((int) (packedValue & 4294967295L));

        float boxWidth = Math.min(drawWithContent.Q0(0x0000_00c8), parentWidth);

        float boxHeight = drawWithContent.Q0(                   0x0000_0004);
        float boxStrokeWidth = drawWithContent.Q0(              0x0000_0006);
        float handleHeight = drawWithContent.Q0(                0x0000_000a);

        u0_2 progressState = this.progressState;

        // The guard keeps the division below from running with a zero maximum.
        boolean hasRange = progressState.d.S() > 0;
        if (hasRange) {

            // the indicator moves in proportion to the current value over the maximum
            float progressWidthFull = parentWidth - boxWidth;
            // The cast makes this a float division. For example, a current value of 30 over a
            // maximum of 120, with a parent width of 400 and a box width of 200, gives 0.25 × 200
            // = 50.
            float progressWidthPartial =
                    (float) progressState.a_5.S() / progressState.d.S() * progressWidthFull;

            long color = this.progressWidth;
            float alpha = w0.s_2.d(color);
            long fadedColor = w0.s_2.b(((Number) progressFraction.getValue()).floatValue() * alpha, color);

            // The y position is the height from the high 32 bits minus the box height and stroke
            // width. Shifting it left by 32 below discards any sign-extended bits from the
            // int-to-long widening.
            long edgeOffset = Float.floatToRawIntBits(
                    Float.intBitsToFloat((int) (drawWithContent.b() >> 32)) - boxHeight - boxStrokeWidth);
            y0.d_2.K0(drawWithContent,
                    fadedColor,
                    (long)Float.floatToRawIntBits(progressWidthPartial) & 0xffffffffL |
                            edgeOffset << 32,
                    (long)Float.floatToRawIntBits(boxWidth) & 0xffffffffL |
                            (long)Float.floatToRawIntBits(boxHeight) << 32,
                    (long)Float.floatToRawIntBits(handleHeight) << 32 |
                            (long)Float.floatToRawIntBits(handleHeight) & 0xffffffffL,
                    null, 240);
        }

        return lb.B_2.a;
    }
}
