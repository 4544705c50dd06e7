/*
 * Holds one callback and forwards it to PipModeHandler_androidKt.PipExitListenerEffect when
 * invoked with a composer, passing changedFlags with its lowest bit set, so 2 becomes 3.
 */
package app.content.playback;

public final class ContentSlot implements Ab.p_2 {
    public final Ab.a_2 content;
    public final int changedFlags;

    public ContentSlot(int changedFlags, Ab.a_2 content) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        PipModeHandler_androidKt.PipExitListenerEffect(content, composer, A6.g_2.K(changedFlags | 1));
        return lb.B_2.a;
    }
}
