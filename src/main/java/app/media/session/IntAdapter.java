/*
 * Carries one repeat-mode integer: accept applies it to a player wrapper, and invoke reports it to
 * a player listener.
 */
package app.media.session;

import androidx.media3.session.PlayerWrapper;

public final class IntAdapter implements mediautil.ListenerList.Event, mediautil.ValueConsumer {
    /**
     * Passed unchanged to both setRepeatMode and onRepeatModeChanged.
     */
    public final int value;

    public IntAdapter(int value) {
        this.value = value;
    }

    @Override
    public void accept(Object obj) {
        final PlayerWrapper listener = (PlayerWrapper) obj;
        listener.setRepeatMode(value);
    }

    @Override
    public void invoke(Object obj) {
        final mediacommon.PlayerApi.Listener listener = (mediacommon.PlayerApi.Listener) obj;
        listener.onRepeatModeChanged(value);
    }

}
