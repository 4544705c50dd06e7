/*
 * Layout callback that, when invoked with a c0_2.a_2 scope, makes two c0_2.a_2.g calls. The first
 * layout goes at x 0 and the second at an x taken from the constraints. Each gets a y worked out
 * from half of what is left of containerHeight after that layout's h.
 */
package app.schedule2;

import L0.c0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CenteredRowPlacement implements Function1 {
    public final c0_2 first;
    public final int containerHeight;
    public final c0_2 second;
    public final long constraints;

    public CenteredRowPlacement(c0_2 firstLayout, int maxHeight, c0_2 secondLayout, long constraints) {
        this.first = firstLayout;
        this.containerHeight = maxHeight;
        this.second = secondLayout;
        this.constraints = constraints;
    }

    @Override
    public final Object invoke(Object arg) {
        c0_2.a_2 scope = (c0_2.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        c0_2 first = this.first;
        int height = this.containerHeight;
        // both placeables are centred vertically within the container height
        c0_2.a_2.g(scope, first, 0, Db.a_2.a((height - first.h) / 2.0));
        c0_2 second = this.second;
        // The x here is m1.a_2.h(constraints) minus second.g, so with 300 and 80 the second layout
        // gets 220. The y follows the same halving as the first call, so heights 100 and 40 give
        // 30.0.
        c0_2.a_2.g(scope, second, m1.a_2.h(this.constraints) - second.g, Db.a_2.a((height - second.h) / 2.0));
        return Unit.INSTANCE;
    }
}
