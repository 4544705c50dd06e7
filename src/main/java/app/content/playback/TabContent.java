/*
 * Stores a ZoomableContentState together with the flags, callbacks, value range and color that
 * ZoomableContentKt.ZoomableContent takes, and replays them with the composer on invoke.
 */
package app.content.playback;

public final class TabContent implements Ab.p_2 {
    public final ZoomableContentState state;
    public final boolean expanded;
    public final boolean enabled;
    public final Ab.a_2 onOpen;
    public final Ab.a_2 onClose;
    public final Ab.l_2 onDrag;
    public final Ab.l_2 onSwipe;
    public final Ab.l_2 onScroll;
    public final Ab.l_2 onTap;
    public final float minValue;
    public final float maxValue;
    public final l0.b_2 color;

    public TabContent(ZoomableContentState state, boolean expanded, boolean enabled, Ab.a_2 onOpen, Ab.a_2 onClose,
            Ab.l_2 onDrag, Ab.l_2 onSwipe, Ab.l_2 onScroll, Ab.l_2 onTap, float minValue, float maxValue,
            l0.b_2 color, int changedFlags) {
        this.state = state;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onDrag = onDrag;
        this.onSwipe = onSwipe;
        this.onScroll = onScroll;
        this.onTap = onTap;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        // The flag argument is always A6.g_2.K(1), whatever changedFlags the constructor received.
        // onDrag, onSwipe, onScroll and onTap share one type, as do onOpen and onClose, so nothing
        // but this line checks their order.
        ZoomableContentKt.ZoomableContent(state, expanded, enabled, onOpen, onClose, onDrag, onSwipe, onScroll, onTap, minValue, this.maxValue, this.color, composer, A6.g_2.K(1));
        return lb.B_2.a;
    }
}
