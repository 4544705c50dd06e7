/*
 * Holds two integers and reports them, in constructor order, to a listener's surface-size
 * callback.
 */
package app.media.session;

public final class IntPairAdapter implements mediautil.ListenerList.Event {
    public final int first;
    public final int second;

    public IntPairAdapter(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        ((mediacommon.PlayerApi.Listener) obj).onSurfaceSizeChanged(first, second);
    }

}
