/*
 * Wraps an integer kind and one target object behind several single-method callback interfaces.
 * Each method casts target to the type that interface needs and forwards the call. Only invoke
 * branches on kind; the other methods ignore it and depend on the creator pairing a target of the
 * matching type. A wrong pairing shows up as a ClassCastException when the callback runs, not at
 * construction.
 */
package app.media.session;

import mediasession.ErrorSupportAction;
import mediasession.LifecycleDisposable;
import mediasession.RefreshStateHolder;
import mediasession.WebSurfaceUpdater;

import android.os.RemoteException;
import android.os.SystemClock;

import androidx.media3.exoplayer.d_2;

import java.util.Collections;
import java.util.List;

public final class ActionDispatcher implements mediautil.ListenerList.Event, mediasession.ControllerImpl.RemoteTask,
        RefreshStateHolder.Loader, synchronization.Guard.CriticalSection, mediacommon.BasicPlayer.PositionSupplier,
        mediautil.ValueConsumer, colorspace.CurveFunction {
    /**
     * Picks the branch in invoke: 0 and 1 select the player-listener cases, and any other value
     * selects the analytics callback.
     */
    public final int kind;
    /**
     * Shared payload for every callback method; its runtime type must match whichever interface
     * method is actually called on this instance.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Appends the incoming cues to the builder held as target, so target must be a
        // FixedList.Builder here.
        text.TimedCues timedCues = (text.TimedCues) obj;
        ((collect.FixedList.Builder) this.target).add(timedCues);
    }

    @Override
    public void notifyState(mediasession.SessionBinder callback, int seq) throws RemoteException {
        // Sends the outer controller's stub with the sequence number and no extra arguments.
        callback.sendRequest(((mediasession.ControllerImpl.SessionConnection) this.target).outer.stub, seq, null);
    }

    @Override
    public long get() {
        return ((d_2) this.target).K0();
    }

    @Override
    public final Object getSessionCommands() {
        // Whatever ensureScheduled returns is passed back unchanged as this loader's result.
        return ((scheduling.WorkSetup) this.target).ensureScheduled();
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 reports the snapshot's loading flag through both loading callbacks with
                // the same value.
                final mediacommon.PlayerApi.Listener listener = (mediacommon.PlayerApi.Listener) obj;
                final PlaybackSnapshot playerViewModel = (PlaybackSnapshot) this.target;
                listener.onLoadingChanged(playerViewModel.loading);
                listener.onIsLoadingChanged(playerViewModel.loading);
                break;
            case 1:
                ((mediacommon.PlayerApi.Listener) obj).onCues((cues.CueList) this.target);
                break;
            default:
                ((analytics.PlaybackAnalytics) obj).onPlayerReleased((analytics.PlaybackAnalytics.Moment) target);
                break;
        }
    }

    @Override
    public Object loadChildren(WebSurfaceUpdater session, ErrorSupportAction.Caller browser, int page) {
        // The cast fails at once if the session is some other updater type.
        WebSurfaceUpdater library = (LifecycleDisposable) session;
        mediasession.LibraryQuery query = (mediasession.LibraryQuery) this.target;
        if (query != null) {
            // getClass serves only as a null check on the library before its fields are read.
            library.getClass();
            // Only a recent-items query from a caller that passes isTrustedCaller gets a result; a
            // null query, a non-recent query or any other caller falls through to rejectCaller
            // below.
            if (query.recent && WebSurfaceUpdater.isTrustedCaller(browser)) {
                futures.SettledFuture result;
                // Without a resumption handler the recent root can't be built, so the future
                // settles right away with error code -6.
                if (library.host.resumptionHandler != null) {
                    mediacommon.MediaEntry.ClipSettings.Builder clipBuilder = new mediacommon.MediaEntry.ClipSettings.Builder();
                    collect.ArrayFixedMap emptyMap = collect.ArrayFixedMap.EMPTY;
                    collect.FixedList.Itr emptyItr = collect.FixedList.EMPTY_ITR;
                    collect.ArrayFixedList emptyList = collect.ArrayFixedList.EMPTY;
                    List list = Collections.EMPTY_LIST;
                    collect.ArrayFixedList otherEmptyList = collect.ArrayFixedList.EMPTY;
                    mediacommon.MediaEntry.LiveSettings.Builder liveBuilder = new mediacommon.MediaEntry.LiveSettings.Builder();
                    mediacommon.MediaEntry.RequestInfo requestInfo = mediacommon.MediaEntry.RequestInfo.EMPTY;
                    mediacommon.MediaInfo.Builder metadataBuilder = new mediacommon.MediaInfo.Builder();
                    // The synthetic root is marked browsable and not playable.
                    metadataBuilder.isBrowsable = Boolean.TRUE;
                    metadataBuilder.isPlayable = Boolean.FALSE;
                    mediacommon.MediaInfo metadata = new mediacommon.MediaInfo(metadataBuilder);
                    // Builds the root with a fixed id, default clip and live settings, null for
                    // the third argument and empty request info.
                    mediacommon.MediaEntry root = new mediacommon.MediaEntry("androidx.media3.session.recent.root",
                            new mediacommon.MediaEntry.ClipState(clipBuilder), null,
                            new mediacommon.MediaEntry.LiveSettings(liveBuilder), metadata, requestInfo);
                    mediasession.LibraryOutcome.verify(root);
                    // The success outcome is stamped with SystemClock.elapsedRealtime and wrapped
                    // in an already-settled future, so callers never wait.
                    result = futures.SettledFutures.of(
                            new mediasession.LibraryOutcome<>(0, SystemClock.elapsedRealtime(), query, null, root, 2));
                } else {
                    result = futures.SettledFutures.of(mediasession.LibraryOutcome.ofError(-6));
                }
                return result;
            }
        }
        // Reached for every request that is not an accepted recent query; the method then ends by
        // throwing, so this path never returns a value.
        library.rejectCaller(browser);
        throw null;
    }

    @Override
    public double applyCurve(double x) {
        colorspace.TransferCoefficients coefficients = (colorspace.TransferCoefficients) this.target;
        // Piecewise curve: at or above threshold a shifted power, below it a straight line. With
        // scale 1, offset 0, gamma 2, powerOffset 0 and threshold 0.5, x = 0.6 gives 0.36, while x
        // = 0.4 gives linearScale * 0.4 + linearOffset.
        if (x >= coefficients.threshold) {
            return Math.pow((coefficients.scale * x) + coefficients.offset, coefficients.gamma) + coefficients.powerOffset;
        }
        return (coefficients.linearScale * x) + coefficients.linearOffset;
    }

    /**
     * The source argument is not stored; this constructor only fixes kind at 2 so invoke routes to
     * onPlayerReleased.
     */
    public ActionDispatcher(analytics.PlaybackAnalytics.Moment moment, EventSource source) {
        this.kind = 2;
        this.target = moment;
    }
}
