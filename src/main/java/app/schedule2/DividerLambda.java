/*
 * Layout callback that, given a c0_2.a_2 scope, makes two c0_2.a_2.g calls. The first layout goes
 * at x 0 and y topOffset. The second goes at an x of m1.a_2.h(constraints) minus second.g, with a
 * y that adds first.h and spacing to topOffset.
 */
package app.schedule2;

import L0.c0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DividerLambda implements Function1 {
    public final c0_2 first;
    public final int topOffset;
    public final c0_2 second;
    public final long constraints;
    public final int spacing;

    public DividerLambda(c0_2 firstLayout, int startY, c0_2 secondLayout, long constraints, int spacingDp) {
        this.first = firstLayout;
        this.topOffset = startY;
        this.second = secondLayout;
        this.constraints = constraints;
        this.spacing = spacingDp;
    }

    @Override
    public final Object invoke(Object arg) {
        c0_2.a_2 scope = (c0_2.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        c0_2 first = this.first;
        int i = this.topOffset;
        c0_2.a_2.g(scope, first, 0, i);
        // the second placeable goes below the first one, separated by the spacing
        c0_2.a_2.g(scope, this.second, m1.a_2.h(this.constraints) - this.second.g, i + first.h + this.spacing);
        return Unit.INSTANCE;
    }
}
