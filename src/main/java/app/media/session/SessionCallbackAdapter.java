/*
 * Holds a kind code and a target that each interface method casts to the type it needs. update
 * carries the main logic: kind 5 adopts a newer position snapshot, and any other kind applies a
 * connection result once. Applying that result fills the controller's commands, layout, player
 * info and token, links death notification, then calls onConnected. invoke branches on kind; the
 * remaining callbacks use target alone. The BiCallback constructor sets kind 8.
 */
package app.media.session;

import mediasession.ConfigCallback;
import mediasession.ErrorSupportAction;
import androidx.media3.session.SessionCommand;
import mediasession.RefreshStateHolder;
import mediasession.WebSurfaceUpdater;
import mediasession.PositionRules;
import androidx.media3.session.PlayerInfo;
import androidx.media3.session.SessionPositionInfo;
import androidx.media3.session.SessionToken;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class SessionCallbackAdapter implements mediautil.ListenerList.Event, mediasession.ControllerImpl.RemoteTask,
        mediasession.ControllerUpdates.Update, RefreshStateHolder.Loader, snapshot.Disposer, scanning.ResultListener,
        colorspace.CurveFunction {
    public final int kind;
    public final Object target;

    public SessionCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRun() {
        jvm.FunctionBase listener = (jvm.FunctionBase) this.target;
        // Adds the listener by reassigning the registry's observer list while holding the registry
        // lock.
        synchronized (snapshot.SnapshotRegistry.LOCK) {
            snapshot.SnapshotRegistry.observers = collections.ListOps.plus((List) snapshot.SnapshotRegistry.observers, listener);
            kotlinbase.UnitValue unit = kotlinbase.UnitValue.INSTANCE;
        }
    }

    @Override
    public void onPacket(scanning.ScanResult packet) {
        // Both decoded fields are null-checked, so the callback only ever receives non-null bytes
        // and text.
        byte[] buffer = packet.decoded.rawBytes;
        jvm.NullChecks.checkValueNotNull(buffer, "getRawBytes(...)");
        String text = packet.decoded.text;
        jvm.NullChecks.checkValueNotNull(text, "getText(...)");
        ((functions.BiCallback) this.target).invoke(buffer, text);
    }

    @Override
    public void notifyState(mediasession.SessionBinder callback, int seq) throws RemoteException {
        // Sends the outer controller's stub with no arguments.
        callback.sendRequest(((mediasession.ControllerImpl.SessionConnection) this.target).outer.stub, seq, null);
    }

    @Override
    public void update(mediasession.ControllerImpl session) {
        switch (this.kind) {
            case 5:
                // Kind 5 applies only when the session is connected and its pending-update queue
                // is empty.
                if (session.isConnected() && session.pendingUpdates.isEmpty()) {
                    SessionPositionInfo current = session.playerInfo.positionInfo;
                    long currentTimeMs = current.eventTimeMs;
                    SessionPositionInfo latest = (SessionPositionInfo) this.target;
                    // The incoming position wins only if its event time is strictly later and
                    // sameItem holds. For example, current 1000 ms and latest 1200 ms replaces the
                    // position, while equal times keep the current one.
                    if (currentTimeMs < latest.eventTimeMs && PositionRules.sameItem(latest, current)) {
                        session.playerInfo = session.playerInfo.withPosition(latest);
                    }
                }
                return;
            default: {
                mediasession.ConnectionState connectionResult = (mediasession.ConnectionState) this.target;
                // A null remote session marks the first connection result; any later one is logged
                // and releases the controller.
                if (session.remoteSession == null) {
                    session.remoteSession = connectionResult.sessionBinder;
                    session.sessionActivity = connectionResult.sessionActivity;
                    session.sessionCommands = connectionResult.sessionCommands;
                    // Player commands combine the session's commands with the available ones, and
                    // both inputs are stored as well.
                    mediacommon.PlayerApi.Commands playerCommands = session.playerCommands = mediasession.ControllerImpl.combineCommands(
                            session.sessionPlayerCommands = connectionResult.sessionPlayerCommands,
                            session.availablePlayerCommands = connectionResult.availablePlayerCommands);
                    collect.FixedList buttonItems = session.buttonItems = connectionResult.buttonItems;
                    collect.FixedList layoutItems = session.layoutItems = connectionResult.layoutItems;
                    ConfigCallback sessionCommands = session.sessionCommands;
                    Bundle sessionExtras = connectionResult.sessionExtras;
                    // The layout is resolved first and fed into resolveButtons; both use the local
                    // extras, because session.sessionExtras is only assigned near the end.
                    session.resolvedButtons = mediasession.ControllerImpl.resolveButtons(
                            session.resolvedLayout = mediasession.ControllerImpl.resolveLayout(layoutItems, buttonItems,
                                    sessionCommands, playerCommands, sessionExtras),
                            session.buttonItems, sessionExtras, session.sessionCommands, session.playerCommands);
                    // Collects the buttons whose command has code 0, keyed by their custom action.
                    collect.FixedMap.Builder customCommands = new collect.FixedMap.Builder<>(4);
                    for (int index = 0; index < connectionResult.commandButtons.size; index++) {
                        mediasession.ActionButton button = (mediasession.ActionButton) connectionResult.commandButtons.get(index);
                        SessionCommand eventCallback = button.command;
                        // Code 0 marks a custom command
                        if (eventCallback != null && eventCallback.commandCode == 0) {
                            customCommands.put(eventCallback.customAction, button);
                        }
                    }
                    customCommands.build();
                    session.playerInfo = connectionResult.playerInfo;
                    SessionToken controllerInfo = session.token;
                    MediaSession.Token platformToken = connectionResult.platformToken;
                    // Prefers the platform token from the connection result and falls back to the
                    // session token's own; a platform controller is created only when a token
                    // exists.
                    MediaSession.Token t = platformToken == null ? controllerInfo.impl.getPlatformToken() : platformToken;
                    if (t != null) {
                        session.platformController = new MediaController(session.context, t);
                    }
                    try {
                        // If linkToDeath throws, the remote binder is already dead, so the
                        // controller is released and onConnected is never called.
                        connectionResult.sessionBinder.asBinder().linkToDeath(session.deathRecipient, 0);
                    } catch (RemoteException unused) {
                        session.getController().release();
                        return;
                    }
                    int uid = controllerInfo.impl.getUid();
                    String packageName = controllerInfo.impl.getPackageName();
                    // The connected token pairs the connection's versions, binder and extras with
                    // the original token's uid and package.
                    session.connectedToken = new SessionToken(uid, connectionResult.libraryVersion,
                            connectionResult.interfaceVersion, packageName, connectionResult.sessionBinder,
                            connectionResult.tokenExtras, t);
                    session.sessionExtras = sessionExtras;
                    // onConnected runs last, after every field above has been set.
                    session.getController().onConnected();
                } else {
                    mediautil.Logs.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    session.getController().release();
                }
                return;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                final mediacommon.PlayerApi.Listener listener = (mediacommon.PlayerApi.Listener) obj;
                // Kind 0 reads the state from a snapshot; kinds 1 and 2 need attributes and
                // PlayerInfo targets respectively.
                listener.onPlaybackStateChanged(((PlaybackSnapshot) target).playbackState);
                break;
            case 1:
                ((mediacommon.PlayerApi.Listener) obj).onAttributesChanged((mediacommon.PlayerAttributes) target);
                break;
            case 2:
                ((mediacommon.PlayerApi.Listener) obj).onPlaylistMetadataChanged(((PlayerInfo) target).playlistMetadata);
                break;
            default:
                ((mediacommon.PlayerApi.Listener) obj).onPlaybackStateChanged(((mediasession.SessionImpl.PendingUpdate) target).playerInfo.playbackState);
                break;
        }
    }

    @Override
    public Object loadChildren(WebSurfaceUpdater session, ErrorSupportAction.Caller browser, int page) {
        // The target list is returned as the browse result for this caller.
        return session.toResult(browser, (collect.ArrayFixedList) this.target);
    }

    @Override
    public double applyCurve(double x) {
        float[] referenceValues = colorspace.Curves.REFERENCE_VALUES;
        // Delegates to the inverse evaluation using the target's coefficients.
        return colorspace.Curves.evaluateInverse((colorspace.TransferCoefficients) target, x);
    }

    public SessionCallbackAdapter(functions.BiCallback callback) {
        // The callback is stored as a FunctionBase, which is what onRun casts target to; kind 8
        // selects the default branch in update and invoke.
        this.kind = 8;
        this.target = (jvm.FunctionBase) callback;
    }
}
