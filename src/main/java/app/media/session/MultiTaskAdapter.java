/*
 * Holds a kind code and a target that each interface method casts to the type it needs. accept and
 * invoke branch on kind: accept's kind 4 sets or clears a player's video surface, and any other
 * kind collects timed cues. update stores a changed session activity intent. onResult schedules a
 * topic sync when work is queued and none is running. The PendingIntent constructor fixes kind at
 * 3.
 */
package app.media.session;

import androidx.media3.session.PlayerWrapper;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Surface;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Objects;

public final class MultiTaskAdapter implements mediautil.ListenerList.Event, mediasession.ControllerImpl.RemoteTask,
        mediasession.ControllerUpdates.Update, mediautil.ValueConsumer, synchronization.Guard.CriticalSection,
        trackselection.TrackPicker.Candidate.Factory, tasks.SuccessListener, colorspace.CurveFunction {
    public final int kind;
    public final Object target;

    public MultiTaskAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The first argument is not stored; kind is fixed at 3 and the intent becomes the target that
     * update compares and stores.
     */
    public MultiTaskAdapter(int ignored, PendingIntent intent) {
        this.kind = 3;
        this.target = intent;
    }

    @Override
    public void onResult(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        messaging.TopicSync topicSync = (messaging.TopicSync) obj;
        // Continues only when the target's check passes and the queue has at least one entry.
        if (firebaseMessaging.f.a() && topicSync.queue.peek() != null) {
            boolean syncing;
            // Reads syncing while holding topicSync's lock; a zero-delay sync is scheduled only if
            // none is running.
            synchronized (topicSync) {
                syncing = topicSync.syncing;
            }
            if (!syncing) {
                topicSync.scheduleSync(0L);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 4: {
                final PlayerWrapper wrapper = (PlayerWrapper) obj;
                final Surface surface = (Surface) this.target;
                // Access and application-thread checks run before any player state is read.
                wrapper.checkAccess();
                mediacommon.BasicPlayer player = wrapper.player;
                player.checkApplicationThread();
                mediacommon.BasicPlayer.State state = player.state;
                // 27: the video surface command
                if (player.handlesCommand(27)) {
                    // A null surface clears the video output instead of setting one.
                    if (surface == null) {
                        player.clearVideoOutput(null);
                    } else {
                        player.acceptVideoOutput(surface);
                        futures.SettledFuture done = futures.SettledFuture.NULL_VALUE;
                        HashSet pending = player.pendingOperations;
                        // With no pending operations, the state is rebuilt from the current state
                        // at once.
                        if (pending.isEmpty()) {
                            player.updateState(player.currentState(), false, false);
                        } else {
                            // Otherwise the settled future is queued, the surface size is marked
                            // unknown in the interim state, and a hook runs when that future
                            // completes.
                            pending.add(done);
                            mediacommon.BasicPlayer.State.Builder builder = state.buildUpon();
                            builder.surfaceSize = mediautil.Dimension.UNKNOWN;
                            player.updateState(new mediacommon.BasicPlayer.State(builder), false, false);
                            analytics.FutureHooks.onCompletion(player, done, new analytics.HookRunnable(6, player, done));
                        }
                    }
                }
                return;
            }
            default: {
                text.TimedCues timedCues = (text.TimedCues) obj;
                text.CueCollector collector = (text.CueCollector) this.target;
                collector.getClass();
                text.CueCollector.Entry entry = new text.CueCollector.Entry(timedCues.startTimeUs,
                        text.CueCodec.encode(timedCues.cues, timedCues.durationUs));
                collector.entries.add(entry);
                long startTimeUs = collector.startTimeUs;
                // When startTimeUs holds the sentinel -9223372036854775807, every entry is
                // emitted; otherwise only entries starting at or after it are emitted. For
                // example, with start 5000 a cue at 6000 is emitted and one at 4000 is not. Every
                // entry is stored either way.
                if (startTimeUs == -9223372036854775807L || timedCues.startTimeUs >= startTimeUs) {
                    collector.emit(entry);
                }
                return;
            }
        }
    }

    @Override
    public collect.ArrayFixedList createTrackGroups(int rendererIndex, mediacommon.TrackGroupData trackGroups, int[] formatSupport) {
        collect.FixedList.Itr emptyItr = collect.FixedList.EMPTY_ITR;
        collect.FixedList.Builder builder = new collect.FixedList.Builder<>();
        // Builds one candidate per track group, taking support from the same index of
        // formatSupport, so that array must be at least trackGroups.length long.
        for (int index = 0; index < trackGroups.length; index++) {
            int support = formatSupport[index];
            builder.add(new trackselection.TrackPicker.TypedCandidate(rendererIndex, trackGroups, index,
                    (trackselection.TrackPicker.Settings) this.target, support));
        }
        return builder.build();
    }

    @Override
    public void notifyState(mediasession.SessionBinder callback, int seq) throws RemoteException {
        mediasession.ControllerImpl session = ((mediasession.ControllerImpl.SessionConnection) this.target).outer;
        callback.sendRequest(session.stub, seq, session.requestArgs);
    }

    @Override
    public void update(mediasession.ControllerImpl session) {
        // Only a connected session whose intent differs, compared null-safely by Objects.equals,
        // is updated.
        if (session.isConnected() && !Objects.equals(session.sessionActivity, (PendingIntent) this.target)) {
            session.sessionActivity = (PendingIntent) this.target;
            mediasession.ControllerHandle controller = session.getController();
            controller.getClass();
            // Throws unless running on the controller handler's looper.
            verify.Conditions.checkState(Looper.myLooper() == controller.handler.getLooper());
            controller.listener.getClass();
        }
    }

    @Override
    public final Object getSessionCommands() {
        // Returns whatever purge yields as the loader result.
        return ((scheduling.EventCleaner) this.target).purge();
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((mediacommon.PlayerApi.Listener) obj).onMediaMetadataChanged((mediacommon.MediaInfo) target);
                return;
            default:
                ((mediacommon.PlayerApi.Listener) obj).onFailureChanged((mediacommon.PlaybackFailure) target);
                return;
        }
    }

    @Override
    public double applyCurve(double x) {
        colorspace.TransferCoefficients coefficients = (colorspace.TransferCoefficients) this.target;
        // Same shape as the other piecewise curves but with no additive terms: at or above
        // threshold the result is (scale*x+offset)^gamma, below it linearScale*x. With scale 1,
        // offset 0, gamma 2 and threshold 0.5, x = 0.6 gives 0.36.
        if (x >= coefficients.threshold) {
            return Math.pow((coefficients.scale * x) + coefficients.offset, coefficients.gamma);
        }
        return coefficients.linearScale * x;
    }
}
