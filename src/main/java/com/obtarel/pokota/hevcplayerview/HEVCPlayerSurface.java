package com.obtarel.pokota.hevcplayerview;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Simple HEVC video player rendering onto a Surface.
 *
 * All player operations run as tasks on a dedicated handler thread.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class HEVCPlayerSurface {

    /**
     * Initialize the player library.
     */
    public static int initialize() { return HevcPlayerLibrary.initialize(); }

    /**
     * Logger tag for this player library
     */
    private static final String TAG = "HEVCPlayerView";

    /**
     * Native player instance owned by this instance
     */
    public final ByteBuffer player;

    /**
     * Flag whether a surface is ready or not
     */
    public boolean surfaceReady = false;

    /**
     * Duration of each frame in 1/600 millisecond units.
     */
    public int frameDurationUs = 20000; // 30 FPS

    /**
     * Listener which receives callback operation. Can be null initially.
     */
    public WeakReference<Listener> listener = null;

    /**
     * Delegate which provides rendering parameters
     */
    public WeakReference<PlaybackInfo> delegate = null;

    /**
     * Duration of the current file as returned by openRawFile.
     */
    public int duration = 0;

    /**
     * Last result returned by "onSurfaceRedrawNeeded".
     */
    public int lastRedrawState = 0;

    /**
     * Currently playing source file
     */
    public String currentUri = null;

    /**
     * Uptime in milliseconds when this player started playback for current file
     */
    public long startTime = -1L;

    /**
     * State passed to "onSurfaceRedrawNeeded"
     */
    public int redrawState = 0;

    /**
     * Options passed to the player when a file is opened
     */
    public int deviceOptions = 0;

    /**
     * H.265 decoder name chosen for this player
     */
    public String decoderName = null;

    /**
     * List of known H.265 decoders on Android
     */
    public static final String DECODER_NAMES[] = {
            "OMX.google.hevc.decoder",
            "c2.android.hevc.decoder",
    };

    /**
     * Hard-coded known problems around devices
     */
    private static final int OPTIONS_NO_OPENGL_VER2 = 0x01;

    // Flags of every matching rule are ORed together. model must be non-null because it is
    // compared without a null check. A null manufacturer or an sdkInt of 0 or less matches any
    // value.
    public static final DeviceRule KNOWN_DEVICE_RULES[] = {
            new DeviceRule("HUAWEI", "WAS-LX2J", 26 /* Android O */, OPTIONS_NO_OPENGL_VER2),
            new DeviceRule("HUAWEI", "JDN2-W09", 28 /* Android P */, OPTIONS_NO_OPENGL_VER2),
            // Android Emulator
            new DeviceRule(null, "Android SDK built for arm64", 28 /* Android P */, 0x02),
    };

    /**
     * Message handler thread on which all player tasks run.
     */
    public final Handler handler;

    /**
     * Create a new player instance with no surface.
     */
    public HEVCPlayerSurface() {
        // The handler thread is started here. Every task posted to handler runs serially on it, so
        // player state needs no locking when it is only touched from tasks.
        player = createPlayer();
        HandlerThread messageThread = new HandlerThread(HEVCPlayerSurface.class.getSimpleName() + ".PlayerThread");
        messageThread.start();
        handler = new Handler(messageThread.getLooper());
    }


    /**
     * Attach the surface created for the SurfaceTexture.
     *
     * This method is called on the message handler thread.
     */
    public final void attachSurface(Surface surface) {
        // A second attach is ignored until detachSurface clears the flag.
        if (surfaceReady) {
            return;
        }

        // This local shadows the deviceOptions field, which is not read here. The field only
        // reaches the player through setSource.
        int deviceOptions = HEVCPlayerSurface.detectDeviceSpecificOptions();
        float deviceScale = 1.0f;
        PlaybackInfo pi = null;
        if (delegate != null && (pi = delegate.get()) != null) {
            // Bit 1 is set when not flipped and bit 2 when not opaque, on top of the device flags.
            // For example, not flipped, not opaque and no device rule gives 1 | 0 | 2 = 3.
            deviceOptions = (!pi.isFlipped() ? 1 : 0) | deviceOptions | (pi.isOpaque() ? 0 : 2);
            deviceScale = pi.getScale();
        }
        // Try to detect the H.265 decoder name hint of this
        String detectedHint = this.decoderName;
        // The scan runs only while decoderName is null. If no known decoder is found, it stays
        // null and the scan repeats on the next attach.
        if (detectedHint == null) {
            List<String> decoders = collectH265DecodersL();
            if (decoders.size() > 0) {
                // The first HEVC decoder in the platform list is treated as the device default.
                String devDecoderName = decoders.get(0);
                for (String name : HEVCPlayerSurface.DECODER_NAMES) {
                    if (name.equals(devDecoderName)) {
                        detectedHint = devDecoderName;
                        this.decoderName = devDecoderName;
                        break;
                    }
                }
                // setDefaultVideoDecoder is only called when the default is not in DECODER_NAMES.
                // The first name in DECODER_NAMES order that the device has wins. If none is
                // present, the player's own choice is left unchanged.
                if (detectedHint == null) {
                    // The default decoder is not a known one: pick the first known decoder available
                    final ByteBuffer player = this.player;
                    for (String name : HEVCPlayerSurface.DECODER_NAMES) {
                        if (decoders.contains(name)) {
                            HEVCPlayerSurface.setDefaultVideoDecoder(player, name);
                            this.decoderName = name;
                            break;
                        }
                    }
                }
                Log.i(TAG, "This device uses '" + devDecoderName + "' as its default H.265 decoder. " +
                               "This player uses '" + this.decoderName + "' as its H.265 decoder.");
            }
        }
        // Initialize the decoder using "surface"
        onSurfaceCreated(player, surface, deviceOptions, deviceScale);

        // Set only after the native surface setup, so setSource and scheduleRedraw never act on a
        // player without a surface.
        surfaceReady = true;

        Listener l = getListener();
        if (l != null) {
            l.onSurfaceCreated2();
        }
    }

    public final void detachSurface() {
        if (!surfaceReady) {
            return;
        }
        onSurfaceDestroyed(player);
        // Clearing this makes any queued RedrawTask or StopTask return without touching the
        // player. currentUri and duration are kept, so setting the same source after reattaching
        // rewinds instead of reopening.
        surfaceReady = false;

        Listener l = getListener();
        if (l != null) {
            l.onSurfaceDestroyed2();
        }
    }

    /**
     * Safely obtain a listener.
     *
     * @return the current listener or null if missing.
     */
    public final Listener getListener() {
        return listener != null ? listener.get() : null;
    }

    /**
     * Load a video file on the player instance.
     *
     * This method should be called in the message handler thread.
     */
    public final void setSource(ContentResolver cr, Uri videoUri, int deviceOptions) {
        // Without an attached surface the request is dropped, not queued.
        if (!surfaceReady) {
            return;
        }

        final String dataStr = videoUri.toString();
        if (currentUri != null) {
            final ByteBuffer player = this.player;
            // Same URI: rewind to 0 and restart with the stored duration, without reopening the
            // file.
            if (currentUri.equals(dataStr)) {
                // Re-start current file
                setPosition(player, 0);
                startPlayback(duration, dataStr);
                return;
            } else {
                // A different URI closes the current file before the new one is opened. If that
                // open fails, currentUri stays null.
                HEVCPlayerSurface.close(player);
                currentUri = null;
            }
        }

        try {
            final ByteBuffer player = this.player;
            AssetFileDescriptor afd = cr.openAssetFileDescriptor(videoUri, "r");
            // A null descriptor ends the call silently, with no callback.
            if (afd != null) {
                // A frame length of 0 is passed. The returned duration is checked by
                // startPlayback, where 0 or less is reported through onError.
                final int duration = HEVCPlayerSurface.openRawFile(
                        player,
                        afd.getParcelFileDescriptor().getFd(),
                        afd.getStartOffset(),
                        afd.getLength(),
                        0,
                        deviceOptions);
                afd.close();
                startPlayback(duration, dataStr);
            }
        } catch (FileNotFoundException e) {
            // A missing file is reported through onError. Other IOExceptions are reported the
            // same way below.
            Listener l = getListener();
            if (l != null) l.onError();
        } catch (IOException e) {
            Listener l = getListener();
            if (l != null) l.onError();
        }
    }

    /**
     * Schedule to draw the next frame.
     *
     * This method should be called in the message handler thread.
     */
    public final void scheduleRedraw(
            final int duration,
            final long timestamp,
            long newUptime,
            long nextOffset) {
        // Check if this player is still valid (onSurfaceDestroyed might be called)
        if (!surfaceReady || startTime != timestamp) {
            return;
        }
        // Check initial redraw request
        int redrawState = onSurfaceRedrawNeeded(player, this.redrawState);
        // newUptime is 0 only for the first redraw of a run. Until the player returns something
        // other than RESULT_REDRAW, the task is re-posted immediately. After that, the current
        // uptime becomes the base time for the run.
        if (newUptime <= 0L) {
            if (redrawState == PlayerTask.RESULT_REDRAW) {
                handler.post(new RedrawTask(this, duration, timestamp));
                return;
            }
            newUptime = SystemClock.uptimeMillis();
        }

        // Send notification to the listener when state has been changed.
        if (lastRedrawState != redrawState) {
            // The listener receives the previous value, not the new one. startPlayback resets
            // lastRedrawState to RESULT_REDRAW, so the first change reports 0.
            Listener l = getListener();
            if (l != null) l.onStateChanged(lastRedrawState);
            lastRedrawState = redrawState;
        }

        // nextOffset accumulates from the base time in 1/600 ms units. This way integer truncation
        // does not add up across frames. For example, at 20000 per frame the third frame is due
        // 60000 / 600 = 100 ms after base, although each single frame would truncate to 33 ms.
        if (redrawState < duration) {
            nextOffset += frameDurationUs;
            handler.postAtTime(new RedrawTask(this, duration, timestamp, newUptime, nextOffset), newUptime + nextOffset / 600L);
        } else {
            // At or past duration, the offset is extended by the native frame duration for that
            // position, and a stop is scheduled instead of another redraw.
            nextOffset += HEVCPlayerSurface.getFrameDuration(player, duration);
            handler.postAtTime(new StopTask(this, timestamp), newUptime + nextOffset / 600L);
        }
    }

    /**
     * Notify the player that the surface size has changed.
     */
    public final void resize(int surfaceWidth, int surfaceHeight) {
        onSurfaceChanged(player, 0, surfaceWidth, surfaceHeight);
    }

    /**
     * This method should be called in the message handler thread.
     */
    public final void startPlayback(int duration, String uri) {
        if (duration <= 0) {
            Listener l = getListener();
            if (l != null) l.onError();
        } else {
            this.duration = duration;
            lastRedrawState = RedrawTask.RESULT_REDRAW;
            this.currentUri = uri;
            // startTime doubles as the run id. Tasks carry it, and any task whose timestamp no
            // longer matches is ignored.
            this.startTime = SystemClock.uptimeMillis();

            Listener l = getListener();
            if (l != null) l.onDurationKnown(duration);

            handler.post(new RedrawTask(this, duration, startTime));
        }
    }

    /**
     * Stop ongoing playback.
     *
     * This method should be called in the message handler thread.
     */
    public final void stopPlayback(long timestamp) {
        // Only the run identified by timestamp is stopped, and only while a surface is attached.
        if (surfaceReady && startTime == timestamp) {
            stop(player);
            Listener l = getListener();
            if (l != null) l.onStopped();
        }
    }

    /**
     * Task run on the message handler thread which references the player weakly.
     */
    public static abstract class PlayerTask implements Runnable {
        /**
         * Result of onSurfaceRedrawNeeded that makes the first redraw of a run retry at once. It
         * is also the initial lastRedrawState.
         */
        static final int RESULT_REDRAW = 0;

        /**
         * Weak, so queued tasks do not keep the player alive. Once it is collected, run does
         * nothing.
         */
        public final WeakReference<HEVCPlayerSurface> surfaceRef;

        public PlayerTask(HEVCPlayerSurface surface) {
            surfaceRef = new WeakReference<>(surface);
        }

        public abstract void apply(HEVCPlayerSurface surface);

        @Override
        final public void run() {
            HEVCPlayerSurface surface = this.surfaceRef.get();
            if (surface != null) apply(surface);
        }
    }

    public static final class SetSurfaceTask extends PlayerTask {
        public final Surface surface;
        public SetSurfaceTask(HEVCPlayerSurface ref, Surface surface) {
            super(ref);
            this.surface = surface;
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) {
            surface.attachSurface(this.surface);
        }
    }

    public static final class ClearSurfaceTask extends PlayerTask {
        public ClearSurfaceTask(HEVCPlayerSurface ref) {
            super(ref);
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) {
            surface.detachSurface();
        }
    }

    public static final class SetSizeTask extends PlayerTask {
        public final int width, height;
        public SetSizeTask(HEVCPlayerSurface ref, int width, int height) {
            super(ref);
            this.width = width;
            this.height = height;
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) {
            surface.resize(width, height);
        }
    }

    public static final class SetSourceTask extends PlayerTask {
        public final ContentResolver cr;
        public final Uri fileUri;
        public final int options;
        public SetSourceTask(HEVCPlayerSurface ref, ContentResolver cr,  Uri fileUri, int options) {
            super(ref);
            this.cr = cr;
            this.fileUri = fileUri;
            this.options = options;
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) {
            surface.setSource(cr, fileUri, options);
        }
    }

    public static final class SetListenerTask extends PlayerTask {
        /**
         * The listener is only weakly held, so the caller must keep a strong reference or
         * callbacks stop.
         */
        public final WeakReference<Listener> listenerRef;
        public SetListenerTask(HEVCPlayerSurface surface, Listener listener) {
            super(surface);
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) {
            surface.listener = listenerRef;
        }
    }

    public static final class SetFrameDurationTask extends PlayerTask {
        public final int frameDuration;
        public SetFrameDurationTask(HEVCPlayerSurface ref, int frameDuration) {
            super(ref);
            this.frameDuration = frameDuration;
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) {
            // Units are 1/600 ms, and the value is read by each later redraw. Setting it through a
            // task keeps the change ordered with redraws.
            surface.frameDurationUs = this.frameDuration;
        }
    }

    public static final class RedrawTask extends PlayerTask {
        public final int duration;
        public final long timestamp;
        /**
         * delay is the run's base uptime in ms, where 0 means not started yet. period is the
         * accumulated offset in 1/600 ms.
         */
        public final long delay, period;
        public RedrawTask(HEVCPlayerSurface ref, int duration, long timestamp) {
            super(ref);
            this.duration = duration;
            this.timestamp = timestamp;
            this.delay = 0L;
            this.period = 0L;
        }

        public RedrawTask(HEVCPlayerSurface ref, int duration, long timestamp, long delay, long period) {
            super(ref);
            this.duration = duration;
            this.timestamp = timestamp;
            this.delay = delay;
            this.period = period;
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) {
            surface.scheduleRedraw(duration, timestamp, delay, period);
        }
    }

    public static final class StopTask extends PlayerTask {
        /**
         * The run id, so a stop left over from an earlier run does not stop a newer one.
         */
        public final long timestamp;
        public StopTask(HEVCPlayerSurface ref, long timestamp) {
            super(ref);
            this.timestamp = timestamp;
        }

        @Override
        public final void apply(HEVCPlayerSurface surface) { surface.stopPlayback(timestamp); }
    }

    /**
     * Interface which provides rendering parameters to the player when a surface is attached.
     */
    public interface PlaybackInfo {
        /**
         * @return false to add option flag 1 when the surface is created.
         */
        boolean isFlipped();

        /**
         * @return scale passed to the player when the surface is created.
         */
        float getScale();

        /**
         * @return false to add option flag 2 when the surface is created.
         */
        boolean isOpaque();
    }

    /**
     * Callbacks from the player
     */
    public interface Listener {
        /**
         * An error occurred on this player.
         */
        void onError();

        /**
         * A file was loaded on the player.
         *
         * @param duration Duration of the file
         */
        void onDurationKnown(int duration);

        /**
         * State of the player has been changed.
         *
         * @param prevPosition Previous state
         */
        void onStateChanged(int prevPosition);

        /**
         * Callback when playback stopped.
         */
        void onStopped();

        /**
         * Called when a surface has been attached to the player.
         */
        void onSurfaceCreated2();

        /**
         * Called when the surface has been detached from the player.
         */
        void onSurfaceDestroyed2();
    }

    /**
     * Information to apply for specific devices/platforms.
     */
    public static final class DeviceRule {
        // Manufacturer of this device. If null, skip the manufacturer matching.
        public final String manufacturer;

        // Model name of this device.
        public final String model;

        // Android OS version. If non-positive, all versions are matched.
        public final int sdkInt; // Android platform number
        public final int flags;

        public DeviceRule(String manufacturer, String model, int sdkInt, int flags) {
            this.manufacturer = manufacturer;
            this.model = model;
            this.sdkInt = sdkInt;
            this.flags = flags;
        }
    }

    private static ByteBuffer createPlayer() { return HevcPlayerLibrary.createPlayer(); }
    private static void close(ByteBuffer player) { HevcPlayerLibrary.close(player); }
    private static long getFrameDuration(ByteBuffer player, int currentPosition) { return HevcPlayerLibrary.getFrameDuration(player, currentPosition); }
    private static int onSurfaceCreated(
            ByteBuffer player, Surface surface, int deviceOptions, float deviceScale) { return HevcPlayerLibrary.onSurfaceCreated(player, surface, deviceOptions, deviceScale); }
    private static void setDefaultVideoDecoder(ByteBuffer player,
                                                      String decoderName) { HevcPlayerLibrary.setDefaultVideoDecoder(player, decoderName); }
    private static int onSurfaceChanged(
            ByteBuffer player, int deviceOptions, int surfaceWidth, int surfaceHeight) { return HevcPlayerLibrary.onSurfaceChanged(player, deviceOptions, surfaceWidth, surfaceHeight); }
    private static int onSurfaceDestroyed(ByteBuffer player) { return HevcPlayerLibrary.onSurfaceDestroyed(player); }
    private static int onSurfaceRedrawNeeded(ByteBuffer player, int redrawState) { return HevcPlayerLibrary.onSurfaceRedrawNeeded(player, redrawState); }
    private static void setPosition(ByteBuffer player, int time) { HevcPlayerLibrary.setPosition(player, time); }
    private static void stop(ByteBuffer player) { HevcPlayerLibrary.stop(player); }
    private static int openRawFile(ByteBuffer player, int videoFd,
                                               long videoOffset, long videoLength,
                                               int videoFrameLengthUsec, int deviceOptions) { return HevcPlayerLibrary.openRawFile(player, videoFd, videoOffset, videoLength, videoFrameLengthUsec, deviceOptions); }

    // Specific hacks for some platforms

    /**
     * Look up the list of known problem devices and return hard-coded options.
     */
    private static int detectDeviceSpecificOptions() {
        // fixed values
        final String MFR = Build.MANUFACTURER;
        final String DEV = Build.MODEL;
        final int SDK_INT = Build.VERSION.SDK_INT;

        // Apply known rules
        int options = 0;
        // Rules combine by OR, so their order does not matter.
        for (DeviceRule rule : HEVCPlayerSurface.KNOWN_DEVICE_RULES) {
            if ((rule.manufacturer == null || rule.manufacturer.equals(MFR)) &&
                        rule.model.equals(DEV) &&
                        (rule.sdkInt <= 0 || rule.sdkInt == SDK_INT)) {
                options |= rule.flags;
            }
        }
        return options;
    }

    /**
     * Scan platform codecs which decode HEVC.
     *
     * @return names of the decoders which handle "video/hevc"
     */
    private static List<String> collectH265DecodersL() {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        List<String> result = new ArrayList<>();
        // Only decoders are collected, in platform list order. attachSurface treats the first
        // entry as the device default.
        for (MediaCodecInfo ci: codecList.getCodecInfos()) {
            if (!ci.isEncoder()) {
                for (String ty: ci.getSupportedTypes()) {
                    String name = ci.getName();
                    Log.d(TAG, "codecInfo={ name: " + name + ", type: " + ty + " }");
                    if ("video/hevc".equals(ty)) {
                        result.add(name);
                    }
                }
            }
        }
        return result;
    }

}
