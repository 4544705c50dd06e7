/*
 * Holds a kind code and a target that each interface method casts to the type it needs; only
 * invoke branches on kind. compareTo scores a decoder against the target format as 1 or 0. The
 * other methods cancel a scheduled future, register messaging components, halt playback, or wrap
 * one item as a browse result.
 */
package app.media.session;

import mediasession.ErrorSupportAction;
import mediasession.RefreshStateHolder;
import mediasession.WebSurfaceUpdater;
import androidx.media3.session.PlayerInfo;
import mediasession.BrowserNode;

import components.ComponentFactory;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.ScheduledFuture;

public final class TaskAdapter implements mediautil.ListenerList.Event, BrowserNode.CallerTask, RefreshStateHolder.Loader,
        codec.DecoderSelector.Scorer, ComponentFactory, tasks.CompletionListener, colorspace.CurveFunction {
    public final int kind;
    public final Object target;

    public TaskAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compareTo(Object obj) {
        codec.DecoderInfo decoderInfo = (codec.DecoderInfo) obj;
        decoderInfo.getClass();
        mediacommon.FormatInfo format = (mediacommon.FormatInfo) this.target;
        String sampleMimeType = format.sampleMimeType;
        String mimeType = decoderInfo.mimeType;
        boolean mimeTypeMatches = false;
        // The decoder's mime type must equal the format's sample type or its alternative, and the
        // decoder must then both support and function with the format; any failed check scores 0.
        if (mimeType.equals(sampleMimeType) || mimeType.equals(codec.DecoderSelector.alternativeMimeType(format))) {
            mimeTypeMatches = true;
        }
        if (!mimeTypeMatches) {
            return 0;
        }
        if (!decoderInfo.isFormatSupported(format, false)) {
            return 0;
        }
        if (!decoderInfo.isFormatFunctional(format)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void cancelTask(tasks.PendingTask task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public Object registerComponents(components.ComponentSource container) {
        return FirebaseMessagingRegistrar.a((components.ComponentKey) this.target, container);
    }

    @Override
    public void runFor(ErrorSupportAction.Caller browser) {
        // Target is the browser node whose owner's player wrapper is halted.
        BrowserNode nodeBrowser = (BrowserNode) this.target;
        nodeBrowser.owner.playerWrapper.haltPlayback();
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 1:
                ((mediacommon.PlayerApi.Listener) obj).onPlaybackRateChanged(((PlaybackSnapshot) target).playbackRate);
                break;
            case 2:
                ((mediacommon.PlayerApi.Listener) obj).onMediaMetadataChanged(((PlayerInfo) target).mediaMetadata);
                break;
            case 3:
                ((mediacommon.PlayerApi.Listener) obj).onCommandsChanged(((mediasession.SessionImpl.PendingUpdate) target).commands);
                break;
            default:
                ((mediacommon.PlayerApi.Listener) obj).onAudioSettingsChanged(((mediacommon.BasicPlayer.State) target).audioSettings);
                break;
        }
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
        // Clamps first, then decodes, the reverse of the encode adapter that clamps after its
        // curve; with a range of 0 to 1, an input of 1.5 is decoded as 1.
        return space.decodeCurve.applyCurve(ranges.RangeMath.clamp(x, space.minValue, space.maxValue));
    }

}
