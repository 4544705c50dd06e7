/*
 * Pairs a kind code with one target object and exposes it through several callback interfaces,
 * each casting target to the type it needs. notifyState and invoke branch on kind; the other
 * methods ignore it. update re-resolves a connected controller's layout and buttons from newly
 * published extras and raises a layout callback only when the layout list changed. update must run
 * on the looper of the controller's handler.
 */
package app.media.session;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.exoplayer.d_2;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ConnectionDispatcher implements mediautil.ListenerList.Event, mediasession.ControllerImpl.RemoteTask,
        mediasession.ControllerUpdates.Update, httplog.RequestLog.Sink, tasks.SuccessListener,
        mediautil.ListenerList.IterationFinishedEvent, colorspace.CurveFunction {
    /**
     * Routes notifyState (3 or anything else) and invoke (0, 1, 2 or anything else).
     */
    public final int kind;
    public final Object target;

    public ConnectionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object obj) {
        tokens.TokenResult tokenResult = (tokens.TokenResult) obj;
        com.google.firebase.messaging.a_2 shared = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        firebaseMessaging.getClass();
        // A null token result is ignored; otherwise the token is recorded before the messaging
        // target is called.
        if (tokenResult != null) {
            messaging.TokenUtil.record(tokenResult.token);
            firebaseMessaging.f();
        }
    }

    @Override
    public void onMessage(String message) {
        // Rejects a null message, then only null-checks the log target through getClass.
        jvm.NullChecks.checkParameterNotNull(message, "message");
        ((net.LogTarget) this.target).getClass();
    }

    @Override
    public void dispatchEvent(Object obj, mediacommon.FlagBits event) {
        mediacommon.PlayerApi.Listener listener = (mediacommon.PlayerApi.Listener) obj;
        mediacommon.BasicPlayer player = (mediacommon.BasicPlayer) this.target;
        player.getClass();
        // Wraps the flag bits in an Events object and reports them with the target player itself.
        listener.onEvents(player, new mediacommon.PlayerApi.Events(event));
    }

    @Override
    public void notifyState(mediasession.SessionBinder callback, int seq) throws RemoteException {
        switch (kind) {
            case 3:
                // Kind 3 treats target as the controller and sends no arguments; every other kind
                // treats it as a connection and forwards the outer controller's request arguments.
                callback.sendSimpleRequest(((mediasession.ControllerImpl) target).stub, seq);
                return;
            default: {
                mediasession.ControllerImpl session = ((mediasession.ControllerImpl.SessionConnection) target).outer;
                callback.sendRequest(session.stub, seq, session.requestArgs);
                return;
            }
        }
    }

    @Override
    public void update(mediasession.ControllerImpl session) {
        // Updates are dropped while the session is disconnected.
        if (!session.isConnected()) {
            return;
        }
        // The old lists are captured first so the newly resolved layout can be compared against
        // them.
        collect.ArrayFixedList previousS = session.resolvedLayout;
        collect.ArrayFixedList previousT = session.resolvedButtons;
        Bundle latestPublishedExtras = (Bundle) target;
        // Extras are stored before resolving because resolveButtons reads session.sessionExtras
        // rather than the local value.
        session.sessionExtras = latestPublishedExtras;
        session.resolvedLayout = mediasession.ControllerImpl.resolveLayout(session.layoutItems, session.buttonItems,
                session.sessionCommands, session.playerCommands, latestPublishedExtras);
        // Buttons are derived from the layout just resolved, so this step must follow the layout
        // step.
        session.resolvedButtons = mediasession.ControllerImpl.resolveButtons(session.resolvedLayout, session.buttonItems,
                session.sessionExtras, session.sessionCommands, session.playerCommands);
        // The layout callback fires only when the new layout list differs from the captured one.
        boolean playlistItemsChanged = !session.resolvedLayout.equals(previousS);
        session.resolvedButtons.equals(previousT);
        mediasession.ControllerHandle controller = session.getController();
        controller.getClass();
        // Throws unless called on the looper that owns the controller's handler.
        verify.Conditions.checkState(Looper.myLooper() == controller.handler.getLooper());
        mediasession.ControllerHandle.Observer cb = controller.listener;
        cb.getClass();
        if (playlistItemsChanged) {
            cb.onLayoutChanged();
        }
    }

    @Override
    public void invoke(Object obj) {
        mediacommon.PlayerApi.Listener listener = (mediacommon.PlayerApi.Listener) obj;
        switch (kind) {
            case 0: {
                // Kind 0 reports playback state and playWhenReady together in one call.
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) target;
                boolean playWhenReady = playbackSnapshot.playWhenReady;
                listener.onPlayerStateChanged(playbackSnapshot.playbackState, playWhenReady);
                return;
            }
            case 1:
                listener.onPlaylistMetadataChanged(((d_2) target).O);
                return;
            case 2:
                listener.onMediaMetadataChanged(((d_2.a_2) target).this$0.N);
                return;
            default:
                // Any kind above 2 reads media metadata from the session's current player info.
                listener.onMediaMetadataChanged(((mediasession.SessionImpl) target).stateHolder.playerInfo.mediaMetadata);
                return;
        }
    }

    @Override
    public double applyCurve(double x) {
        float[] referenceValues = colorspace.Curves.REFERENCE_VALUES;
        // Delegates the whole curve computation to Curves.evaluate using the target's
        // coefficients.
        return colorspace.Curves.evaluate((colorspace.TransferCoefficients) target, x);
    }
}
