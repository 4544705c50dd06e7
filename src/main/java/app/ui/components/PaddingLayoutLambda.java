/*
 * Layout block that measures its single child with the incoming constraints and reports the
 * child's own size. Placement is left to CenteredPlacement with the two paddings.
 */
package app.ui.components;

import defaults.MapUtils;

public final class PaddingLayoutLambda implements Ab.q_2 {
    public final float startPadding;
    public final float endPadding;

    public PaddingLayoutLambda(float f, float f2) {
        this.startPadding = f;
        this.endPadding = f2;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        L0.K_2 scope = (L0.K_2) obj;
        L0.G_2 measurable = (L0.G_2) obj2;
        m1.a_2 constraints = (m1.a_2) obj3;
        Bb.n_2.e(scope, "$this$layout");
        Bb.n_2.e(measurable, "measurable");
        L0.c0_2 placeable = measurable.y(constraints.a);
        int width = placeable.g;
        int height = placeable.h;
        CenteredPlacement placement = new CenteredPlacement(placeable, this.startPadding, this.endPadding);
        // The layout size is the placeable's g by h, and an empty map is passed alongside the
        // placement.
        return scope.A(width, height, MapUtils.EMPTY_MAP, placement);
    }
}
