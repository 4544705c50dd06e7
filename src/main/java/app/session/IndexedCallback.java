/*
 * Pairs an index with an owner: as a list consumer it inserts items at the position the owner
 * resolves for this controller and sink, and as an action it sends the raw index to a
 * SessionTarget.
 */
package app.session;

import common.ListenerRegistry.Action;

import java.util.List;

import mediasession.RefreshStateHolder;
import androidx.media3.session.MediaSession;
import mediasession.SessionSink;

public final class IndexedCallback implements Action, RefreshStateHolder.ListConsumer {
    public final int index;
    public final Object owner;

    public IndexedCallback(int index, Object owner) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void handle(SessionSink sink, MediaSession.Controller controller, List items) {
        sink.insertItems(items, ((RefreshStateHolder) this.owner).resolveIndex(controller, sink, this.index));
    }

    @Override
    public void invoke(Object target) {
        ((SessionTarget) target).notifyInt((SessionTarget.Callback) this.owner, this.index);
    }
}
