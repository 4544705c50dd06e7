/*
 * Holds a kind plus two untyped objects whose roles change with the method called: a state holder
 * and selection parameters for track selection, a work runner and route context for execute, a
 * callback and format or an entry and index for listeners, and an inner producer and completion
 * for result production. Each method casts the fields to the types it needs, so an instance only
 * works for the methods its fields were built for.
 */
package app.session;

import collect.FrozenMap;

import common.ListenerRegistry.Action;
import com.google.android.gms.tasks.Task;
import common.Utils;

import concurrent.PendingResult;
import concurrent.Results;

import decoding.ReuseEvaluation;

import java.util.Iterator;

import media.MediaEntry;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import mediasession.RefreshStateHolder;
import mediasession.ResultRelay;
import mediasession.ResultStatus;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSession;
import mediasession.SessionSink;

import scheduling.WorkRunner;

import sync.SyncGuard;

import transport.RouteContext;

public final class DispatchAction implements Action, Task, RefreshStateHolder.ResultProducer, SyncGuard.Work {
    public final int kind;
    public final Object source;
    public final Object target;

    public DispatchAction(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public DispatchAction(SessionTarget.Callback source, Format target, ReuseEvaluation evaluation) {
        this.kind = 0;
        this.source = source;
        this.target = target;
    }

    @Override
    public void accept(Object sinkArg) {
        SessionSink sink = (SessionSink) sinkArg;
        RefreshStateHolder holder = (RefreshStateHolder) this.source;
        TrackSelectionParameters parameters = (TrackSelectionParameters) this.target;
        FrozenMap<TrackGroup, TrackSelectionOverride> overrides = parameters.overrides;
        // With no overrides the parameters reach the sink unchanged; otherwise all overrides are
        // cleared and added back one by one.
        if (!overrides.isEmpty()) {
            TrackSelectionParameters.Builder builder = parameters.buildUpon().clearOverrides();
            Iterator iterator = overrides.valueCollection().elementIterator();
            while (iterator.hasNext()) {
                TrackSelectionOverride override = (TrackSelectionOverride) iterator.next();
                TrackGroup group = override.group;
                // Point the override at the holder's current group with the same id, if it still matches.
                TrackGroup current = (TrackGroup) holder.trackState.groupsById.get(group.id);
                // A group id the holder does not know, or a group whose type has changed, keeps
                // the original override as it was.
                if (current != null && override.group.type == current.type) {
                    builder.addOverride(new TrackSelectionOverride(current, override.trackIndices));
                    continue;
                }
                builder.addOverride(override);
            }
            parameters = builder.build();
        }
        sink.setSelectionParameters(parameters);
    }

    @Override
    public Object execute() {
        return ((WorkRunner) this.source).store.fetch((RouteContext) this.target);
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 sends a format to a SessionTarget; any other kind reports an entry transition to
        // a Player.Listener, with target as the Integer and source as the entry.
        switch (this.kind) {
            case 0:
                ((SessionTarget) listener).notifyFormat((SessionTarget.Callback) this.source, (Format) this.target);
                return;
            default:
                ((Player.Listener) listener).onEntryTransition((Integer) this.target, (MediaEntry) this.source);
                return;
        }
    }

    @Override
    public Object produce(MediaSessionImpl core, MediaSession.Controller controller, int index) {
        // A released core gets a completed ResultStatus(-100) at once, and the inner producer is
        // never called.
        if (core.isReleased()) {
            return Results.completed(new ResultStatus(-100));
        } else {
            PendingResult pending = (PendingResult) ((RefreshStateHolder.ResultProducer) this.source).produce(core, controller, index);
            // The inner producer's pending result is chained into a ResultRelay, which receives
            // the core, the controller and the completion stored in target.
            return Utils.chain(pending, new ResultRelay(core, controller, (RefreshStateHolder.Completion) this.target));
        }
    }
}
