/*
 * Forwards its click callback to RetryViewKt.RetryView when invoked with a composer, always with
 * the flag argument A6.g_2.K(1).
 */
package app.content.playback;

public final class IconContent implements Ab.p_2 {
    public final Ab.a_2 onClick;

    public IconContent(int changedFlags, Ab.a_2 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        RetryViewKt.RetryView(onClick, composer, A6.g_2.K(1));
        return lb.B_2.a;
    }
}
