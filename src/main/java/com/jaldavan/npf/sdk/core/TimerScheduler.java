/*
 * Adapts java.util.Timer to TaskScheduler by forwarding scheduling, cancellation and purging to
 * one timer made at construction.
 */
package com.jaldavan.npf.sdk.core;

import java.util.Timer;
import java.util.TimerTask;

/**
 * [TaskScheduler]の実装です。<br>
 * {@link java.util.Timer}がラップされています。
 */
public final class TimerScheduler implements TaskScheduler {
  public final Timer timer;

  /**
   * コンストラクタ。
   *
   * @param isDaemon [Timer]に対しての`isDaemon`。
   */
  public TimerScheduler(boolean isDaemon) {
    // A daemon Timer thread does not keep the JVM running once other threads end.
    this.timer = new Timer(isDaemon);
  }

  /**
   * @see Timer#schedule(TimerTask, long, long)
   */
  @Override
  public void schedule(TimerTask timerTask, long delay, long period) {
    Bb.n_2.e(timerTask, "timerTask");
    timer.schedule(timerTask, delay, period);
  }

  /**
   * @see Timer#cancel()
   */
  @Override
  public void cancel() {
    // Once cancelled, this Timer rejects further schedule calls with IllegalStateException.
    timer.cancel();
  }

  /**
   * @see Timer#purge()
   */
  @Override
  public void purge() {
    timer.purge();
  }
}
