/*
 * Captures every argument of SheetLayout.Sheet and replays them with the composer on invoke.
 * Fields map one to one onto Sheet's parameters in constructor order, so adding or reordering a
 * parameter means changing both the constructor and the call.
 */
package app.content.playback;

import sheet.SheetLayout;

public final class SheetContent implements Ab.p_2 {
    public final J.g0_2 state;
    public final SheetLayoutState layoutState;
    public final SheetTheme theme;
    public final Ab.a_2 onBack;
    public final Ab.p_2 content;
    public final Ab.l_2 onOpen;
    public final Ab.a_2 onClose;
    public final Ab.l_2 onScroll;
    public final Ab.l_2 onSwipe;
    public final float minHeight;
    public final float maxHeight;
    public final l0.b_2 color;
    public final l0.b_2 contentColor;
    public final l0.b_2 elevation;
    /**
     * Its lowest bit is set before A6.g_2.K, so 16 becomes 17.
     */
    public final int changedFlags;
    /**
     * Passed through A6.g_2.K unchanged.
     */
    public final int changedFlags2;
    /**
     * Handed to Sheet directly, without going through A6.g_2.K.
     */
    public final int defaultFlags;

    public SheetContent(J.g0_2 state, SheetLayoutState layoutState, SheetTheme theme, Ab.a_2 onBack, Ab.p_2 content,
            Ab.l_2 onOpen, Ab.a_2 onClose, Ab.l_2 onScroll, Ab.l_2 onSwipe, float minHeight, float maxHeight,
            l0.b_2 color, l0.b_2 contentColor, l0.b_2 elevation, int changedFlags, int changedFlags2,
            int defaultFlags) {
        this.state = state;
        this.layoutState = layoutState;
        this.theme = theme;
        this.onBack = onBack;
        this.content = content;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onScroll = onScroll;
        this.onSwipe = onSwipe;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.color = color;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        // color, contentColor and elevation share the l0.b_2 type, and onOpen, onScroll and
        // onSwipe share Ab.l_2, so a swapped pair in this call would still compile.
        SheetLayout.Sheet(state, layoutState, theme, onBack, content, onOpen, onClose, onScroll, onSwipe, minHeight, maxHeight, color, contentColor, elevation, composer, A6.g_2.K(changedFlags | 1), A6.g_2.K(changedFlags2), defaultFlags);
        return lb.B_2.a;
    }
}
