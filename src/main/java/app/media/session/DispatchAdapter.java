/*
 * Holds a kind code and a target that each interface method casts to the type it needs.
 * dispatchEvent and invoke choose their branch by kind, while runFor, sendPendingIntent,
 * loadChildren and applyCurve use target alone. The second constructor sets kind 2, so invoke
 * reports a seek start to analytics.
 */
package app.media.session;

import mediasession.ErrorSupportAction;
import mediasession.RefreshStateHolder;
import mediasession.WebSurfaceUpdater;
import androidx.media3.session.PlayerInfo;
import androidx.media3.session.PlayerWrapper;
import mediasession.BrowserNode;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.media3.exoplayer.d_2;

public final class DispatchAdapter implements mediautil.ListenerList.IterationFinishedEvent, mediautil.ListenerList.Event,
        WebSurfaceUpdater.CallbackTask, BrowserNode.CallerTask, RefreshStateHolder.Loader,
        synchronization.Guard.CriticalSection, colorspace.CurveFunction {
    public final int kind;
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispatchEvent(Object obj, mediacommon.FlagBits event) {
        mediacommon.PlayerApi.Listener listener = (mediacommon.PlayerApi.Listener) obj;
        switch (this.kind) {
            case 0: {
                d_2 exoPlayer = (d_2) this.target;
                exoPlayer.getClass();
                // Kind 0 passes the target's f field as the player; any other kind passes the
                // session's player.
                listener.onEvents(exoPlayer.f, new mediacommon.PlayerApi.Events(event));
                return;
            }
            default: {
                mediasession.SessionImpl mediaSessionImpl = (mediasession.SessionImpl) this.target;
                mediaSessionImpl.getClass();
                listener.onEvents(mediaSessionImpl.player, new mediacommon.PlayerApi.Events(event));
                return;
            }
        }
    }

    @Override
    public void runFor(ErrorSupportAction.Caller browser) {
        // The owner may have no wrapper, so it is null-checked before the command test.
        PlayerWrapper player = ((BrowserNode) this.target).owner.playerWrapper;
        // 1: the play/pause command
        if (player != null && player.hasCommand(1)) {
            player.startPlayback();
        }
    }

    @Override
    public final Object getSessionCommands() {
        ((uploads.UploadRunner) this.target).eventStore.cleanUp();
        // Cleans up the event store only for its side effect and always returns null.
        return null;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 1:
                ((mediacommon.PlayerApi.Listener) obj).onIsPlayingChanged(((PlaybackSnapshot) target).isPlaying());
                break;
            case 2:
                ((analytics.PlaybackAnalytics) obj).onSeekStarted((analytics.PlaybackAnalytics.Moment) target);
                break;
            default:
                // Kinds other than 1 and 2, including 0, report playWhenReady together with its
                // reason from the pending update.
                final mediacommon.PlayerApi.Listener listener = (mediacommon.PlayerApi.Listener) obj;
                PlayerInfo a = ((mediasession.SessionImpl.PendingUpdate) target).playerInfo;
                listener.onPlayWhenReadyChanged(a.playWhenReady, a.playWhenReadyReason);
                break;
        }
    }

    @Override
    public void sendPendingIntent(ErrorSupportAction.CallerCallback listener, int seq) throws RemoteException {
        // Forwards the target intent along with the sequence number.
        listener.onSessionActivityChanged(seq, (PendingIntent) this.target);
    }

    @Override
    public Object loadChildren(WebSurfaceUpdater session, ErrorSupportAction.Caller browser, int page) {
        mediacommon.MediaEntry item = (mediacommon.MediaEntry) this.target;
        // Wraps the single target item in a one-element list for the browse result.
        return session.toResult(browser, collect.FixedList.of(item));
    }

    @Override
    public double applyCurve(double x) {
        colorspace.RgbSpace space = (colorspace.RgbSpace) this.target;
        // Encodes x with the space's curve, then clamps it into [minValue, maxValue]; with a range
        // of 0 to 1, an encoded 1.2 becomes 1.
        return ranges.RangeMath.clamp(space.encodeCurve.applyCurve(x), space.minValue, space.maxValue);
    }

    /**
     * The source is not stored; kind 2 routes invoke to onSeekStarted.
     */
    public DispatchAdapter(analytics.PlaybackAnalytics.Moment moment, EventSource source) {
        this.kind = 2;
        this.target = moment;
    }
}
