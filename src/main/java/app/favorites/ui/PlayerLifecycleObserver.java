/*
 * Lifecycle observer that keeps an ExoPlayer in step with its host. On start it plays only when
 * the shared state holds true; on stop it pauses only a playing player. Every other event is
 * ignored, so nothing here releases the player.
 */
package app.favorites.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.MutableState;

import androidx.media3.common.Player;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final ExoPlayer player;
    public final MutableState state;

    public PlayerLifecycleObserver(ExoPlayer exoPlayer, MutableState mutableState) {
        this.player = exoPlayer;
        this.state = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        // The cases below rely on the ordinal order of Lifecycle.Event.
        Player exoPlayer = this.player;
        switch (ordinal) {
            // ON_START: resume if playback is wanted
            case 1:
                // The state must hold a Boolean; a null or any other type fails this cast.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    exoPlayer.play();
                    break;
                }
                break;
            // ON_STOP: pause a running player
            case 4:
                // A player that is not playing is left untouched.
                if (exoPlayer.isPlaying()) {
                    exoPlayer.pause();
                    break;
                }
                break;
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
            default:
                break;
        }
    }
}
