package com.obtarel.pokota.hevcplayerview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import java.lang.ref.WeakReference;

/**
 * TextureView which forwards its surface events to an {@link HEVCPlayerSurface}.
 */
final public class HEVCPlayerView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Player instance with asynchronous callback
     */
    public final HEVCPlayerSurface player;

    /**
     * @param context Parent context of this view
     */
    public HEVCPlayerView(
            Context context) {
        super(context, null, 0, 0);
        this.player = new HEVCPlayerSurface();
        setSurfaceTextureListener(this);
    }

    public final void setSource(Uri path) {
        ContentResolver cr = getContext().getContentResolver();
        HEVCPlayerSurface s = this.player;
        // deviceOptions is read now, on the caller thread, so later setDeviceOptions calls do not
        // affect this request. The request is dropped if it runs before the surface is attached.
        s.handler.post(new HEVCPlayerSurface.SetSourceTask(s, cr, path, s.deviceOptions));
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Surface surface = new Surface(surfaceTexture);

        // schedule callback
        HEVCPlayerSurface s = this.player;
        // Attaching runs on the player thread. A setSource posted before this task is dropped.
        s.handler.post(new HEVCPlayerSurface.SetSurfaceTask(s, surface));
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        HEVCPlayerSurface s = this.player;
        s.handler.post(new HEVCPlayerSurface.ClearSurfaceTask(s));
        // Returning true lets TextureView release the SurfaceTexture itself. The detach still runs
        // later on the player thread.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        HEVCPlayerSurface s = this.player;
        s.handler.post(new HEVCPlayerSurface.SetSizeTask(s, width, height));
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Set delegate interface.  The instance is referenced weakly.
     *
     * @see HEVCPlayerSurface.PlaybackInfo
     */
    public final void setDelegate(HEVCPlayerSurface.PlaybackInfo delegate) {
        HEVCPlayerSurface s = this.player;
        // Written directly, not through the handler. It is only read when a surface is attached,
        // so it affects the next attach.
        s.delegate = new WeakReference<>(delegate);
    }

    /**
     * Options passed to the player when a source is opened.
     *
     * @param options option flags
     */
    public final void setDeviceOptions(int options) {
        HEVCPlayerSurface s = this.player;
        s.deviceOptions = options;
    }

    /**
     * Optional parameter to manually specify FPS.
     *
     * @param fps positive integer for FPS value.
     */
    public final void setFPS(int fps) {
        HEVCPlayerSurface s = this.player;
        // The result is in 1/600 ms units. For example, 30 fps gives 20000 and 60 fps gives 10000.
        // An fps of 0 throws ArithmeticException.
        final int frameDuration = 600000 / fps; // 600000 = 10,000 * 60
        s.handler.post(new HEVCPlayerSurface.SetFrameDurationTask(s, frameDuration));
    }


}
