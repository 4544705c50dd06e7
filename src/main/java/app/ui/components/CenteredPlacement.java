/*
 * Placement callback that puts the measured content at the left edge when it is narrow and moves
 * it right otherwise.
 */
package app.ui.components;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import layout.ComposeLayout;
import kotlin.jvm.functions.Function1;

public final class CenteredPlacement implements Function1 {
    public final ComposeLayout content;
    public final float threshold;
    public final float offset;
    public CenteredPlacement(ComposeLayout content, float threshold, float offset) {
        this.content = content;
        this.threshold = threshold;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1) {
        ComposeLayout.LayoutScope layoutScope = (ComposeLayout.LayoutScope) p1;
        Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
        float contentWidth = content.width;
        // Content narrower than threshold minus offset stays at x 0, so with threshold 100 and
        // offset 20, width 79 stays and width 80 moves. The cast binds before the division, so
        // offset 5.5 gives 5 / 2 = 2 pixels.
        if (contentWidth < threshold - offset) {
            ComposeLayout.LayoutScope.place(layoutScope, content, 0, 0);
        } else {
            // Wide content is shifted by half of the offset.
            ComposeLayout.LayoutScope.place(layoutScope, content, (int) offset / 2, 0);
        }
        return Unit.INSTANCE;
    }
}
