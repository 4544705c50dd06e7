/*
 * Measures content in two subcomposition passes and sizes the layout from the first. The first
 * pass, under slot key measureView, runs the text content through a ProviderLambda that writes a
 * number into a shared ref. The second pass, under key content, measures the same text lambda
 * wrapped with the select callback against constraints narrowed by that number. The layout's width
 * is that number, and its height is the second placeable's height.
 */
package app.feed;

import app.ui.components.DispatchLambda;
import app.widget.ProviderLambda;

public final class SubcomposeMeasureBlock implements Ab.p_2 {
    public final String label;
    public final long size;
    public final j1.h_2 modifier;
    public final Y0.P_2 style;
    public final Ab.l_2 onSelect;

    public SubcomposeMeasureBlock(String val0, long val1, j1.h_2 val3, Y0.P_2 val4, Ab.l_2 val5) {
        super();
        this.label = val0;
        this.size = val1;
        this.modifier = val3;
        this.style = val4;
        this.onSelect = val5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L0.o0_2 scope = (L0.o0_2) obj;
        m1.a_2 constraints = (m1.a_2) obj2;
        Bb.n_2.e(scope, "$this$SubcomposeLayout");
        TextLambda textLambda = new TextLambda(this.label, this.size, this.modifier, this.style);
        l0.b_2 composableLambda = new l0.b_2(1543713681, textLambda, true);
        // The ref is shared with the measuring pass and stays empty until that pass has been
        // measured, so the read below must follow it.
        Bb.B_2 objectRef = new Bb.B_2<>();
        ProviderLambda callback = new ProviderLambda(composableLambda, objectRef);
        // A measuring pass fills the ref with the size that fixes both dimensions of the content.
        ((L0.G_2) scope.Z("measureView", new l0.b_2(-1265963121, callback, true)).get(0)).y(constraints.a);
        Object measured = objectRef.g;
        // The ref must have been filled by the first pass, and its value is read as a Number.
        Bb.n_2.b(measured);
        int measuredSize = ((Number) measured).intValue();
        DispatchLambda dispatchLambda = new DispatchLambda(composableLambda, this.onSelect);
        // This slot key must differ from measureView so that the two subcompositions keep separate
        // content.
        L0.c0_2 placeable = ((L0.G_2) scope.Z("content", new l0.b_2(44089397, dispatchLambda, true)).get(0))
                .y(m1.a_2.a(constraints.a, measuredSize, measuredSize, 0, 0, 12));
        int height = placeable.h;
        UserCalendarEventId placement = new UserCalendarEventId(1, placeable);
        // The width comes from the measured number and the height from the placed content's h.
        return scope.A(measuredSize, height, mb.v_2.g, placement);
    }
}
