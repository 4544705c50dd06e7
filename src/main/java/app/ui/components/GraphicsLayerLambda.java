/*
 * Graphics-layer block that offsets, sizes and shapes a layer from a GestureController's fraction
 * and two paddings.
 */
package app.ui.components;

public final class GraphicsLayerLambda implements Ab.l_2 {
    public final GestureController offsetState;
    public final boolean clip;
    public final float startPadding;
    public final float endPadding;
    public final w0.Q_2 shape;

    public GraphicsLayerLambda(GestureController gestureController, boolean z, float f, float f2, w0.Q_2 shape) {
        this.offsetState = gestureController;
        this.clip = z;
        this.startPadding = f;
        this.endPadding = f2;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        w0.A_2 graphicsLayer = (w0.A_2) obj;
        Bb.n_2.e(graphicsLayer, "$this$graphicsLayer");
        GestureController offsetState = this.offsetState;
        // visible is 1 when the fraction is above zero or clip is set, and 0 only when both fail.
        // For example, fraction 0.5, k1(startPadding) returning 40 and a low float of 10 pass 0.5
        // * 40 - 10 = 10 to T.
        int visible = !(offsetState.getFraction() > 0.0F) && !this.clip ? 0 : 1;
        // Unpacks the float held in the low 32 bits of b().
        graphicsLayer.T(offsetState.getFraction() * graphicsLayer.k1(this.startPadding) - Float.intBitsToFloat((int) (graphicsLayer.b() & 0xffffffffL)));
        graphicsLayer.F(visible != 0 ? graphicsLayer.Q0(this.endPadding) : 0.0F);
        graphicsLayer.W0(this.shape);
        graphicsLayer.f1(true);
        return lb.B_2.a;
    }
}
