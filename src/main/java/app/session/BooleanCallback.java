/*
 * Carries an object and a boolean either to a SessionTarget, which gets both through notifyFlag,
 * or to a session core, which replaces the controller's items with the object cast to FrozenList.
 * Which type the object must have depends on which of the two methods is called.
 */
package app.session;

import collect.FrozenList;

import common.ListenerRegistry.Action;

import mediasession.RefreshStateHolder;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSession;

public final class BooleanCallback implements Action, RefreshStateHolder.ResultProducer {
    public final Object callback;
    public final boolean flag;

    public BooleanCallback(Object callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void invoke(Object target) {
        ((SessionTarget) target).notifyFlag((SessionTarget.Callback) this.callback, this.flag);
    }

    @Override
    public Object produce(MediaSessionImpl core, MediaSession.Controller controller, int index) {
        // When the flag is set, start from an unset index and position.
        int startIndex = this.flag ? -1 : core.player.getCurrentIndex();
        // Position -9223372036854775807 is one above Long.MIN_VALUE; with flag false the player's
        // current index and position are kept instead.
        long startPosition = this.flag ? -9223372036854775807L : core.player.getCurrentPosition();
        return core.replaceItems(controller, (FrozenList) this.callback, startIndex, startPosition);
    }
}
