/*
 * Plays a short beep from a raw resource at low volume, using a new MediaPlayer on each call.
 */
package app.scanner;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.IOException;

public final class BeepManager {
    public final Context context;
    public boolean playBeep = true;

    public BeepManager(CaptureActivity captureActivity) {
        // Makes the hardware volume keys adjust the music stream while this activity is in front;
        // only the application context is kept afterwards.
        captureActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.context = captureActivity.getApplicationContext();
    }

    public void playBeepSound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setOnCompletionListener(new BeepCompletionListener());
        mediaPlayer.setOnErrorListener(new BeepErrorListener());
        try {
            AssetFileDescriptor beep_descriptor = this.context.getResources().openRawResourceFd(R.raw.mr_beep);
            try {
                // Offset and length pick out the beep within the resource file, and the descriptor
                // is closed in finally whether or not setDataSource throws.
                mediaPlayer.setDataSource(beep_descriptor.getFileDescriptor(), beep_descriptor.getStartOffset(), beep_descriptor.getLength());
            } finally {
                beep_descriptor.close();
            }

            float f = 0.1f;
            // Plays at a tenth of full volume, equally on the left and right channels.
            mediaPlayer.setVolume(f, f);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.w("e", e);
            // On an IOException while opening, setting or preparing, the player is reset and
            // released and nothing plays.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }
}
