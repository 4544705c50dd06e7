/*
 * Restart lambda that re-invokes VideoPlayer with the captured video index and playing flag.
 */
package app.favorites.ui;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RecomposeRequest implements Function2 {
    public final int videoIndex;
    public final boolean playing;
    public final int changed;

    public RecomposeRequest(int videoIndex, int changed, boolean playing) {
        this.videoIndex = videoIndex;
        this.playing = playing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other restart lambdas, this keeps the caller's changed flags and ORs in 1
        // before updateChangedFlags. For example, changed 6 becomes 7.
        VideoPlayerKt.VideoPlayer(this.videoIndex, ComposeUtils.updateChangedFlags(this.changed | 1), (Composer) obj, this.playing);
        return Unit.INSTANCE;
    }
}
