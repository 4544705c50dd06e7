package app.media.session;

import android.os.SystemClock;

/**
 * {@link PositionClock} which uses {@link android.os.SystemClock} to trace the position as it progresses.
 */
public final class PlaybackClock implements PositionClock {

  public final mediautil.TimeSource timeSource;

  /**
   * While playing, positionUs is the position at startRealtimeMs, and the live position adds the
   * realtime that has elapsed since then.
   */
  public boolean playing;
  public long positionUs;
  public long startRealtimeMs;
  public mediacommon.PlaybackRate playbackParameters;

  public PlaybackClock(mediautil.TimeSource timeSource) {
    this.timeSource = timeSource;
    playbackParameters = mediacommon.PlaybackRate.DEFAULT;
  }

  /**
   * Sets the clock position.
   *
   * @param positionUs The position to set in microseconds.
   */
  public final void resetPosition(long positionUs) {
    this.positionUs = positionUs;
    // The realtime base is reset only while playing; a stopped clock just returns positionUs.
    if (playing) {
      // timeSource is only null-checked; the time is read from SystemClock.elapsedRealtime.
      timeSource.getClass();
      startRealtimeMs = SystemClock.elapsedRealtime();
    }
  }

  @Override
  public final void setPlaybackParameters(mediacommon.PlaybackRate playbackParameters) {
    if (playing) {
      // Store the current position as the new base, in case the playback speed changes.
      resetPosition(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }

  @Override
  public final mediacommon.PlaybackRate getPlaybackParameters() {
    return playbackParameters;
  }

  @Override
  public final long getPositionUs() {
    long positionUs = this.positionUs;
    if (playing) {
      timeSource.getClass();
      long elapsedMs = SystemClock.elapsedRealtime() - startRealtimeMs;
      mediacommon.PlaybackRate playbackParameters = this.playbackParameters;
      // At any speed other than 1, each elapsed ms adds scaledUsPerMs. Example: 100 ms at 2000 µs
      // per ms adds 200000 µs to positionUs.
      if (playbackParameters.speed == 1f) {
        return mediautil.TimeUtil.msToUs(elapsedMs) + positionUs;
      }
      return elapsedMs * playbackParameters.scaledUsPerMs + positionUs;
    }
    return positionUs;
  }
}
